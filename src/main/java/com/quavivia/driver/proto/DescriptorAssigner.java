/*
 * Connects the protobuf file descriptor handed in by the library to the static descriptor and
 * field-accessor-table fields that DriverService holds for its request and response messages. The
 * root is stored first. Top-level message types are then fetched from it by position, 0 through
 * 136. Nested types are fetched by position from a parent descriptor already assigned earlier in
 * the same method. Each descriptor is paired with a GeneratedMessage.FieldAccessorTable whose
 * names follow the message's field order, so both the positions and the name lists depend on the
 * schema's declaration order.
 */
package com.quavivia.driver.proto;

import static com.quavivia.driver.proto.DriverService.*;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Implements the protobuf callback that receives the built file descriptor. It declares no fields
 * and keeps no state of its own: all it does is write into the descriptor and internal_static_*
 * fields reached through the DriverService static import, so any instance gives the same result.
 */
final class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    /**
     * Does its work in one straight pass with no branches or error handling. If a lookup fails,
     * for example with an IndexOutOfBoundsException because the file holds fewer types than an
     * index asks for, the exception reaches the caller. Fields assigned before that point stay set
     * and later ones stay untouched. The ExtensionRegistry return type lets the callback hand back
     * extensions, but this implementation returns none.
     */
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        // Stores root in the shared descriptor field before any lookup. Every block below reaches
        // the file's types through getDescriptor() rather than through root, so moving this
        // assignment lower would change what those earlier calls see.
        descriptor = root;
        // Position 0 of getMessageTypes() is bound to BaseRequest. That list follows the order in
        // which top-level messages are declared in the schema. Inserting or removing a message
        // above this one would shift every later index by one and pair descriptors with the wrong
        // field names.
        internal_static_BaseRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The name array lines up with the descriptor's fields by position: RequestType goes with
        // field 0 and MsgId with field 4. The names are the capitalized camel-case forms that
        // accessor names are built from, so RequestType resolves to getRequestType once the table
        // is bound to message and builder classes. The constructor only records names; that
        // binding happens later.
        internal_static_BaseRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_BaseRequest_descriptor,
                new String[] { "RequestType", "Version", "UserId", "Token", "MsgId", });
        // Index 1 belongs to InitRequest, which has one field. The same name AppType appears again
        // for CheckUpdateVersionRequest at index 48, but each message keeps its own table because
        // the two descriptors are distinct.
        internal_static_InitRequest_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_InitRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_InitRequest_descriptor,
                new String[] { "AppType", });
        internal_static_LoginRequest_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // LoginRequest carries 12 names, Username through LocalToken, so the table expects the
        // descriptor at index 2 to declare exactly that many fields in that order. Note the
        // spelling CheckCode here; accessor lookup depends on the exact casing.
        internal_static_LoginRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_LoginRequest_descriptor,
                new String[] { "Username", "Password", "DeviceId", "IosVersion", "IphoneVersion", "AppVersion", "MobileNetwork", "NetworkOperator", "Latitude", "Longitude", "CheckCode", "LocalToken", });
        internal_static_ChangePwdRequest_descriptor =
                getDescriptor().getMessageTypes().get(3);
        // ChangePwdRequest spells its code field Checkcode with a lower-case c, unlike
        // LoginRequest's CheckCode. The accessor it will look for is getCheckcode, so the spelling
        // must match the message class and not the other request.
        internal_static_ChangePwdRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ChangePwdRequest_descriptor,
                new String[] { "Username", "Password", "Checkcode", "OldPassword", });
        internal_static_DriverPrisonBreakRequest_descriptor =
                getDescriptor().getMessageTypes().get(4);
        // Binds the request at index 4 to its two-field table, EquipmentNumber followed by
        // SystemVersion.
        internal_static_DriverPrisonBreakRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DriverPrisonBreakRequest_descriptor,
                new String[] { "EquipmentNumber", "SystemVersion", });
        internal_static_CheckCodeRequest_descriptor =
                getDescriptor().getMessageTypes().get(5);
        // CheckCodeRequest at index 5 pairs Username with field 0 and IsVoice with field 1.
        internal_static_CheckCodeRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CheckCodeRequest_descriptor,
                new String[] { "Username", "IsVoice", });
        internal_static_CheckDeviceLoginRequest_descriptor =
                getDescriptor().getMessageTypes().get(6);
        // CheckDeviceLoginRequest at index 6 has three names: Username, Code and DeviceId.
        // DeviceId also appears in LoginRequest, but the name is resolved per message, so the two
        // do not interfere.
        internal_static_CheckDeviceLoginRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CheckDeviceLoginRequest_descriptor,
                new String[] { "Username", "Code", "DeviceId", });
        internal_static_SearchKeywordRequest_descriptor =
                getDescriptor().getMessageTypes().get(7);
        // SearchKeywordRequest takes index 7. The six names include Isencode with a lower-case e,
        // which yields the accessor getIsencode.
        internal_static_SearchKeywordRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_SearchKeywordRequest_descriptor,
                new String[] { "Keywords", "CityCode", "Page", "Version", "Type", "Isencode", });
        // DutyOnRequest (index 8) and DutyOffRequest (index 9) list the same six location names in
        // the same order. They are still two tables, one per descriptor, because a
        // FieldAccessorTable belongs to exactly one message type.
        internal_static_DutyOnRequest_descriptor =
                getDescriptor().getMessageTypes().get(8);
        internal_static_DutyOnRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DutyOnRequest_descriptor,
                new String[] { "Latitude", "Longitude", "Speed", "GpsTime", "Altitude", "Bearing", });
        internal_static_DutyOffRequest_descriptor =
                getDescriptor().getMessageTypes().get(9);
        internal_static_DutyOffRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DutyOffRequest_descriptor,
                new String[] { "Latitude", "Longitude", "Speed", "GpsTime", "Altitude", "Bearing", });
        // LogoutRequest at index 10 gets an empty name array. The table is still built, so
        // reflective access on a message with no fields has a table to read; it just holds zero
        // accessors.
        internal_static_LogoutRequest_descriptor =
                getDescriptor().getMessageTypes().get(10);
        internal_static_LogoutRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_LogoutRequest_descriptor,
                new String[] { });
        // CheckTokenRequest at index 11 is another fieldless message and gets an empty table the
        // same way as LogoutRequest.
        internal_static_CheckTokenRequest_descriptor =
                getDescriptor().getMessageTypes().get(11);
        internal_static_CheckTokenRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CheckTokenRequest_descriptor,
                new String[] { });
        internal_static_PendingRequest_descriptor =
                getDescriptor().getMessageTypes().get(12);
        // PendingRequest at index 12 pairs Latitude with field 0 and Longitude with field 1. Other
        // messages use the opposite order, so these positions are checked per message, not shared.
        internal_static_PendingRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_PendingRequest_descriptor,
                new String[] { "Latitude", "Longitude", });
        internal_static_ReceivedRequest_descriptor =
                getDescriptor().getMessageTypes().get(13);
        // ReceivedRequest at index 13 has the single field Offset.
        internal_static_ReceivedRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ReceivedRequest_descriptor,
                new String[] { "Offset", });
        internal_static_ShowRequest_descriptor =
                getDescriptor().getMessageTypes().get(14);
        // ShowRequest at index 14 has the single field OrderId. The same one-name table shape
        // recurs for DeclineRequest, AbnormalReportItemsRequest and AbnormalReportShowRequest.
        internal_static_ShowRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ShowRequest_descriptor,
                new String[] { "OrderId", });
        internal_static_TakenRequest_descriptor =
                getDescriptor().getMessageTypes().get(15);
        // TakenRequest at index 15 lists eight names. VerificationCode sits at position 3, between
        // the coordinates and Speed. It is the only name here that the Car, Arrive and Start
        // requests below lack.
        internal_static_TakenRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_TakenRequest_descriptor,
                new String[] { "OrderId", "Latitude", "Longitude", "VerificationCode", "Speed", "GpsTime", "Altitude", "Bearing", });
        internal_static_CarRequest_descriptor =
                getDescriptor().getMessageTypes().get(16);
        // CarRequest (16), ArriveRequest (17) and StartRequest (18) each carry the same seven
        // names, OrderId through Bearing. If only one of those schema messages gains a field, only
        // its own array needs to grow.
        internal_static_CarRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CarRequest_descriptor,
                new String[] { "OrderId", "Latitude", "Longitude", "Speed", "GpsTime", "Altitude", "Bearing", });
        internal_static_ArriveRequest_descriptor =
                getDescriptor().getMessageTypes().get(17);
        internal_static_ArriveRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ArriveRequest_descriptor,
                new String[] { "OrderId", "Latitude", "Longitude", "Speed", "GpsTime", "Altitude", "Bearing", });
        internal_static_StartRequest_descriptor =
                getDescriptor().getMessageTypes().get(18);
        internal_static_StartRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_StartRequest_descriptor,
                new String[] { "OrderId", "Latitude", "Longitude", "Speed", "GpsTime", "Altitude", "Bearing", });
        internal_static_CompleteRequest_descriptor =
                getDescriptor().getMessageTypes().get(19);
        // CompleteRequest at index 19 has ten names. The three mileage names, ReportMileage,
        // RunMileage and NavigateMileage, fill positions 3 to 5, ahead of the location tail that
        // starts with Speed.
        internal_static_CompleteRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CompleteRequest_descriptor,
                new String[] { "OrderId", "Latitude", "Longitude", "ReportMileage", "RunMileage", "NavigateMileage", "Speed", "GpsTime", "Altitude", "Bearing", });
        internal_static_ConfirmRequest_descriptor =
                getDescriptor().getMessageTypes().get(20);
        // ConfirmRequest at index 20 has ten names, with the three charge names at positions 3 to
        // 5. ForcePayRequest at index 33 lists the identical sequence.
        internal_static_ConfirmRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ConfirmRequest_descriptor,
                new String[] { "OrderId", "Latitude", "Longitude", "AirServiceCharge", "HighSpeedCharge", "ParkCharge", "Speed", "GpsTime", "Altitude", "Bearing", });
        internal_static_PayRequest_descriptor =
                getDescriptor().getMessageTypes().get(21);
        // PayRequest at index 21 puts InvoiceEnable at position 3. FacePayRequest below puts the
        // same name last, at position 8. Each array must follow its own message's field order.
        internal_static_PayRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_PayRequest_descriptor,
                new String[] { "OrderId", "Latitude", "Longitude", "InvoiceEnable", "Speed", "GpsTime", "Altitude", "Bearing", });
        internal_static_FacePayRequest_descriptor =
                getDescriptor().getMessageTypes().get(22);
        // FacePayRequest at index 22 has nine names. PayChannel is at position 1 and InvoiceEnable
        // trails the location names, so the descriptor's ninth field must be the invoice flag.
        internal_static_FacePayRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_FacePayRequest_descriptor,
                new String[] { "OrderId", "PayChannel", "Latitude", "Longitude", "Speed", "GpsTime", "Altitude", "Bearing", "InvoiceEnable", });
        internal_static_DeclineRequest_descriptor =
                getDescriptor().getMessageTypes().get(23);
        // DeclineRequest at index 23 carries only OrderId.
        internal_static_DeclineRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DeclineRequest_descriptor,
                new String[] { "OrderId", });
        internal_static_HistoryOrdersRequest_descriptor =
                getDescriptor().getMessageTypes().get(24);
        // HistoryOrdersRequest at index 24 orders its names Limit, Offset, OrderStat. The third
        // name is OrderStat, not OrderStatus, and it reappears inside HistoryOrdersResponse's
        // order list.
        internal_static_HistoryOrdersRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_HistoryOrdersRequest_descriptor,
                new String[] { "Limit", "Offset", "OrderStat", });
        // The three messages at indices 25, 26 and 27, AnnouceCheckRequest, AnnouceListRequest and
        // AnnouceBombRequest, each have the single field MobileModel. The Annouce spelling is part
        // of the field names these lines assign and has to match them.
        internal_static_AnnouceCheckRequest_descriptor =
                getDescriptor().getMessageTypes().get(25);
        internal_static_AnnouceCheckRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AnnouceCheckRequest_descriptor,
                new String[] { "MobileModel", });
        internal_static_AnnouceListRequest_descriptor =
                getDescriptor().getMessageTypes().get(26);
        internal_static_AnnouceListRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AnnouceListRequest_descriptor,
                new String[] { "MobileModel", });
        internal_static_AnnouceBombRequest_descriptor =
                getDescriptor().getMessageTypes().get(27);
        internal_static_AnnouceBombRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AnnouceBombRequest_descriptor,
                new String[] { "MobileModel", });
        // ResourceMapRequest at index 28 has no fields, so its table is empty.
        internal_static_ResourceMapRequest_descriptor =
                getDescriptor().getMessageTypes().get(28);
        internal_static_ResourceMapRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ResourceMapRequest_descriptor,
                new String[] { });
        // TrackUploadRequest at index 29 has nine names. Data at position 1 pairs with the field
        // whose element type is presumably the nested TrackData bound just below, though this code
        // only shows the name.
        internal_static_TrackUploadRequest_descriptor =
                getDescriptor().getMessageTypes().get(29);
        internal_static_TrackUploadRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_TrackUploadRequest_descriptor,
                new String[] { "OrderId", "Data", "Type", "CityCode", "CarType", "ServerType", "CoordType", "LocationVersion", "Standby", });
        // TrackData is read from the parent's getNestedTypes() at position 0, not from the file's
        // top-level list. That makes this line depend on
        // internal_static_TrackUploadRequest_descriptor having been assigned above; run it earlier
        // and the field would still be unset.
        internal_static_TrackUploadRequest_TrackData_descriptor =
                internal_static_TrackUploadRequest_descriptor.getNestedTypes().get(0);
        // TrackData's ten names start with Longitude before Latitude, the reverse of most request
        // messages, and end with GpsTime, BuildTime and Distance. Position 9 must therefore be the
        // Distance field.
        internal_static_TrackUploadRequest_TrackData_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_TrackUploadRequest_TrackData_descriptor,
                new String[] { "Longitude", "Latitude", "Altitude", "Speed", "Accuracy", "Bearing", "Provider", "GpsTime", "BuildTime", "Distance", });
        // Top-level indexing resumes at 30 after the nested TrackData block. Nested types do not
        // take a slot in getMessageTypes(), so PushMsgConfirmRequest follows TrackUploadRequest
        // directly.
        internal_static_PushMsgConfirmRequest_descriptor =
                getDescriptor().getMessageTypes().get(30);
        internal_static_PushMsgConfirmRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_PushMsgConfirmRequest_descriptor,
                new String[] { "Status", "Standby", });
        // OnlineTimeRequest (31) and AuthenticationCheckRequest (32) are both fieldless and get
        // empty tables.
        internal_static_OnlineTimeRequest_descriptor =
                getDescriptor().getMessageTypes().get(31);
        internal_static_OnlineTimeRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_OnlineTimeRequest_descriptor,
                new String[] { });
        internal_static_AuthenticationCheckRequest_descriptor =
                getDescriptor().getMessageTypes().get(32);
        internal_static_AuthenticationCheckRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AuthenticationCheckRequest_descriptor,
                new String[] { });
        internal_static_ForcePayRequest_descriptor =
                getDescriptor().getMessageTypes().get(33);
        // ForcePayRequest at index 33 reuses ConfirmRequest's ten-name layout exactly. The two
        // descriptors remain separate, each with its own table.
        internal_static_ForcePayRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ForcePayRequest_descriptor,
                new String[] { "OrderId", "Latitude", "Longitude", "AirServiceCharge", "HighSpeedCharge", "ParkCharge", "Speed", "GpsTime", "Altitude", "Bearing", });
        internal_static_DeviceTokenRequest_descriptor =
                getDescriptor().getMessageTypes().get(34);
        // DeviceTokenRequest at index 34 has one field, DeviceToken, resolved as getDeviceToken.
        internal_static_DeviceTokenRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DeviceTokenRequest_descriptor,
                new String[] { "DeviceToken", });
        internal_static_ForgetPwdRequest_descriptor =
                getDescriptor().getMessageTypes().get(35);
        // ForgetPwdRequest at index 35 lists Step, Checkcode, Password, IdCard and Phone.
        // Checkcode again uses a lower-case c, matching ChangePwdRequest rather than LoginRequest.
        internal_static_ForgetPwdRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ForgetPwdRequest_descriptor,
                new String[] { "Step", "Checkcode", "Password", "IdCard", "Phone", });
        internal_static_AppSwitchRequest_descriptor =
                getDescriptor().getMessageTypes().get(36);
        // AppSwitchRequest at index 36 has four names. Status and ServiceStatus are separate
        // fields at positions 0 and 3.
        internal_static_AppSwitchRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AppSwitchRequest_descriptor,
                new String[] { "Status", "Latitude", "Longitude", "ServiceStatus", });
        internal_static_RewardAreaRequest_descriptor =
                getDescriptor().getMessageTypes().get(37);
        // RewardAreaRequest at index 37 pairs CityCode with field 0 and Operation with field 1.
        internal_static_RewardAreaRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RewardAreaRequest_descriptor,
                new String[] { "CityCode", "Operation", });
        internal_static_AnnouceHistoryRequest_descriptor =
                getDescriptor().getMessageTypes().get(38);
        // AnnouceHistoryRequest at index 38 adds Offset ahead of the MobileModel field that the
        // other Annouce requests carry alone.
        internal_static_AnnouceHistoryRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AnnouceHistoryRequest_descriptor,
                new String[] { "Offset", "MobileModel", });
        internal_static_CommonlyUsedAddressListRequest_descriptor =
                getDescriptor().getMessageTypes().get(39);
        // CommonlyUsedAddressListRequest at index 39 has no fields.
        internal_static_CommonlyUsedAddressListRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CommonlyUsedAddressListRequest_descriptor,
                new String[] { });
        internal_static_CommonlyUsedAddressCreateRequest_descriptor =
                getDescriptor().getMessageTypes().get(40);
        // CommonlyUsedAddressCreateRequest at index 40 has seven names, with Longitude at position
        // 1 and Latitude at position 2. The response list entry under index 108 uses the same pair
        // but places it after PoiAddress.
        internal_static_CommonlyUsedAddressCreateRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CommonlyUsedAddressCreateRequest_descriptor,
                new String[] { "AddressTypeId", "Longitude", "Latitude", "PoiName", "PoiAddress", "Status", "StartTime", });
        internal_static_OrderInIMRequest_descriptor =
                getDescriptor().getMessageTypes().get(41);
        // OrderInIMRequest at index 41 has a single ImPassengerId field.
        internal_static_OrderInIMRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_OrderInIMRequest_descriptor,
                new String[] { "ImPassengerId", });
        internal_static_OrderTakenRecordRequest_descriptor =
                getDescriptor().getMessageTypes().get(42);
        // OrderTakenRecordRequest at index 42 lists OrderId, PhoneTime and ScreenInfo in that
        // order.
        internal_static_OrderTakenRecordRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_OrderTakenRecordRequest_descriptor,
                new String[] { "OrderId", "PhoneTime", "ScreenInfo", });
        internal_static_SwitchBusinessRequest_descriptor =
                getDescriptor().getMessageTypes().get(43);
        // Indices 43, 45 and 47 all carry Params. SwitchBusinessRequest pairs it with Type and
        // Enabled, while ApplyChangeRequest and AppFileUploadRequest add Attachment at position 2.
        internal_static_SwitchBusinessRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_SwitchBusinessRequest_descriptor,
                new String[] { "Type", "Enabled", "Params", });
        internal_static_StatisticsRequest_descriptor =
                getDescriptor().getMessageTypes().get(44);
        // StatisticsRequest at index 44 has two names, Type then Params.
        internal_static_StatisticsRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_StatisticsRequest_descriptor,
                new String[] { "Type", "Params", });
        internal_static_ApplyChangeRequest_descriptor =
                getDescriptor().getMessageTypes().get(45);
        internal_static_ApplyChangeRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ApplyChangeRequest_descriptor,
                new String[] { "Type", "Params", "Attachment", });
        internal_static_IMUpdateRequest_descriptor =
                getDescriptor().getMessageTypes().get(46);
        // IMUpdateRequest at index 46 carries only Params.
        internal_static_IMUpdateRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_IMUpdateRequest_descriptor,
                new String[] { "Params", });
        internal_static_AppFileUploadRequest_descriptor =
                getDescriptor().getMessageTypes().get(47);
        internal_static_AppFileUploadRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AppFileUploadRequest_descriptor,
                new String[] { "Type", "Params", "Attachment", });
        internal_static_CheckUpdateVersionRequest_descriptor =
                getDescriptor().getMessageTypes().get(48);
        // CheckUpdateVersionRequest at index 48 has the single field AppType, like InitRequest at
        // index 1.
        internal_static_CheckUpdateVersionRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CheckUpdateVersionRequest_descriptor,
                new String[] { "AppType", });
        internal_static_DeviceRecordRequest_descriptor =
                getDescriptor().getMessageTypes().get(49);
        // DeviceRecordRequest at index 49 has 12 names, OsType through Udid. Mac, Idfv and Udid
        // are each their own field, so each needs its own slot in the descriptor.
        internal_static_DeviceRecordRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DeviceRecordRequest_descriptor,
                new String[] { "OsType", "OsVersion", "AppVersion", "Model", "Jailbreak", "DeviceNumber", "CpuType", "SerialNo", "Mac", "DeviceId", "Idfv", "Udid", });
        internal_static_RouteListRequest_descriptor =
                getDescriptor().getMessageTypes().get(50);
        // RouteListRequest at index 50 orders Status before Offset, while LineListRequest at 51
        // has Offset alone.
        internal_static_RouteListRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RouteListRequest_descriptor,
                new String[] { "Status", "Offset", });
        internal_static_LineListRequest_descriptor =
                getDescriptor().getMessageTypes().get(51);
        internal_static_LineListRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_LineListRequest_descriptor,
                new String[] { "Offset", });
        internal_static_RouteAddRequest_descriptor =
                getDescriptor().getMessageTypes().get(52);
        // RouteAddRequest at index 52 spells LineID with a capital D, so its accessor is
        // getLineID. The same spelling returns in LineListResponse's line entries and must stay
        // consistent with the message class.
        internal_static_RouteAddRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RouteAddRequest_descriptor,
                new String[] { "LineID", "Seats", "StartTime", "Note", });
        internal_static_RouteDetailRequest_descriptor =
                getDescriptor().getMessageTypes().get(53);
        // RouteDetailRequest at index 53 has the single field RouteID.
        internal_static_RouteDetailRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RouteDetailRequest_descriptor,
                new String[] { "RouteID", });
        internal_static_RouteOperateRequest_descriptor =
                getDescriptor().getMessageTypes().get(54);
        // RouteOperateRequest at index 54 has five names. Longitude comes before Latitude at
        // positions 2 and 3, and CancelReason is last.
        internal_static_RouteOperateRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RouteOperateRequest_descriptor,
                new String[] { "RouteID", "Status", "Longitude", "Latitude", "CancelReason", });
        internal_static_WalletFinanceListRequest_descriptor =
                getDescriptor().getMessageTypes().get(55);
        // Indices 55 through 62 are the wallet requests. WalletFinanceListRequest and
        // WalletWithdrawListRequest each take one Offset field. WalletPersonalRequest,
        // WalletFinanceRequest and WalletYunProtocalRequest have empty tables.
        internal_static_WalletFinanceListRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletFinanceListRequest_descriptor,
                new String[] { "Offset", });
        internal_static_WalletPersonalRequest_descriptor =
                getDescriptor().getMessageTypes().get(56);
        internal_static_WalletPersonalRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletPersonalRequest_descriptor,
                new String[] { });
        internal_static_WalletFinanceRequest_descriptor =
                getDescriptor().getMessageTypes().get(57);
        internal_static_WalletFinanceRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletFinanceRequest_descriptor,
                new String[] { });
        internal_static_WalletWithdrawListRequest_descriptor =
                getDescriptor().getMessageTypes().get(58);
        internal_static_WalletWithdrawListRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletWithdrawListRequest_descriptor,
                new String[] { "Offset", });
        internal_static_WalletWithdrawApplyRequest_descriptor =
                getDescriptor().getMessageTypes().get(59);
        // WalletWithdrawApplyRequest at index 59 carries one Amount field.
        internal_static_WalletWithdrawApplyRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletWithdrawApplyRequest_descriptor,
                new String[] { "Amount", });
        internal_static_WalletFinanceDetailRequest_descriptor =
                getDescriptor().getMessageTypes().get(60);
        // WalletFinanceDetailRequest at index 60 is keyed by SerialNo, the same name that appears
        // in each WalletFinanceListResponse entry.
        internal_static_WalletFinanceDetailRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletFinanceDetailRequest_descriptor,
                new String[] { "SerialNo", });
        internal_static_WalletYunProtocalRequest_descriptor =
                getDescriptor().getMessageTypes().get(61);
        internal_static_WalletYunProtocalRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletYunProtocalRequest_descriptor,
                new String[] { });
        internal_static_WalletUpdateDriverInfoRequest_descriptor =
                getDescriptor().getMessageTypes().get(62);
        // WalletUpdateDriverInfoRequest at index 62 sends BankCard then BankName, the same two
        // names that close WalletPersonalResponse's result.
        internal_static_WalletUpdateDriverInfoRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletUpdateDriverInfoRequest_descriptor,
                new String[] { "BankCard", "BankName", });
        internal_static_AbnormalReportItemsRequest_descriptor =
                getDescriptor().getMessageTypes().get(63);
        internal_static_AbnormalReportItemsRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AbnormalReportItemsRequest_descriptor,
                new String[] { "OrderId", });
        internal_static_AbnormalReportConfirmRequest_descriptor =
                getDescriptor().getMessageTypes().get(64);
        // AbnormalReportConfirmRequest at index 64 is ConfirmRequest's ten names followed by
        // ReportItem, ReportImages and ReportNote. That makes 13 positions the descriptor must
        // match.
        internal_static_AbnormalReportConfirmRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AbnormalReportConfirmRequest_descriptor,
                new String[] { "OrderId", "Latitude", "Longitude", "AirServiceCharge", "HighSpeedCharge", "ParkCharge", "Speed", "GpsTime", "Altitude", "Bearing", "ReportItem", "ReportImages", "ReportNote", });
        internal_static_AbnormalReportShowRequest_descriptor =
                getDescriptor().getMessageTypes().get(65);
        internal_static_AbnormalReportShowRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AbnormalReportShowRequest_descriptor,
                new String[] { "OrderId", });
        internal_static_DriverAcceptOrderSettingRequest_descriptor =
                getDescriptor().getMessageTypes().get(66);
        // DriverAcceptOrderSettingRequest at index 66 carries DownLevel, the same name that ends
        // LoginResponse's driver info list.
        internal_static_DriverAcceptOrderSettingRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DriverAcceptOrderSettingRequest_descriptor,
                new String[] { "DownLevel", });
        internal_static_CheckPhoneRequest_descriptor =
                getDescriptor().getMessageTypes().get(67);
        // CheckPhoneRequest at index 67 is the last request read here; responses start at the next
        // index.
        internal_static_CheckPhoneRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CheckPhoneRequest_descriptor,
                new String[] { "Phone", });
        // BaseResponse at index 68 mirrors BaseRequest's five-name shape. It has ResponseType,
        // Code, Msg and MsgFrom, and ends with MsgId as BaseRequest does.
        internal_static_BaseResponse_descriptor =
                getDescriptor().getMessageTypes().get(68);
        internal_static_BaseResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_BaseResponse_descriptor,
                new String[] { "ResponseType", "Code", "Msg", "MsgFrom", "MsgId", });
        // From ChannelCloseResponse at index 69 onward, most response blocks follow one pattern. A
        // top-level descriptor has the single name Result, and a nested type at position 0 of that
        // descriptor is bound right after it. The nested lookup reads the parent field, so parent
        // and child must stay in this order.
        internal_static_ChannelCloseResponse_descriptor =
                getDescriptor().getMessageTypes().get(69);
        internal_static_ChannelCloseResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ChannelCloseResponse_descriptor,
                new String[] { "Result", });
        // This Result has no fields and gets an empty table. It is still bound, because the Result
        // name above needs a message type of its own to be reflected.
        internal_static_ChannelCloseResponse_Result_descriptor =
                internal_static_ChannelCloseResponse_descriptor.getNestedTypes().get(0);
        internal_static_ChannelCloseResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ChannelCloseResponse_Result_descriptor,
                new String[] { });
        internal_static_InitResponse_descriptor =
                getDescriptor().getMessageTypes().get(70);
        internal_static_InitResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_InitResponse_descriptor,
                new String[] { "Result", });
        // InitResponse's Result is read at nested position 0. It then becomes the parent for three
        // further nested lookups below, so it must be assigned before them.
        internal_static_InitResponse_Result_descriptor =
                internal_static_InitResponse_descriptor.getNestedTypes().get(0);
        // The Result's names AppInfo, ResourceMapList and SmsAreaList are the camel-case field
        // names. The nested message types read below are named App_info, ResourceMap_list and
        // SMS_Area_list, so field names and type names do not have to match.
        internal_static_InitResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_InitResponse_Result_descriptor,
                new String[] { "AppInfo", "ResourceMapList", "SmsAreaList", });
        // App_info is position 0 among Result's nested types. Its six names include the update
        // flags NeedUpdate and IsFocus at positions 0 and 5.
        internal_static_InitResponse_Result_App_info_descriptor =
                internal_static_InitResponse_Result_descriptor.getNestedTypes().get(0);
        internal_static_InitResponse_Result_App_info_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_InitResponse_Result_App_info_descriptor,
                new String[] { "NeedUpdate", "MapEngine", "Content", "DownloadUrl", "JailbreakUrl", "IsFocus", });
        // ResourceMap_list is nested position 1 with four names, CityId through CodeGaode.
        // ResourceMapResponse's Resource_Map at index 97 lists the same four names under a
        // separate descriptor.
        internal_static_InitResponse_Result_ResourceMap_list_descriptor =
                internal_static_InitResponse_Result_descriptor.getNestedTypes().get(1);
        internal_static_InitResponse_Result_ResourceMap_list_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_InitResponse_Result_ResourceMap_list_descriptor,
                new String[] { "CityId", "CityName", "CodeTencent", "CodeGaode", });
        // SMS_Area_list is nested position 2, the last of three. Adding a fourth nested type
        // before it in the schema would move it to position 3 and bind the wrong descriptor here.
        internal_static_InitResponse_Result_SMS_Area_list_descriptor =
                internal_static_InitResponse_Result_descriptor.getNestedTypes().get(2);
        internal_static_InitResponse_Result_SMS_Area_list_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_InitResponse_Result_SMS_Area_list_descriptor,
                new String[] { "AreaId", "AreaName", "AreaEnabled", });
        internal_static_LoginResponse_descriptor =
                getDescriptor().getMessageTypes().get(71);
        internal_static_LoginResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_LoginResponse_descriptor,
                new String[] { "Result", });
        // LoginResponse's Result is nested position 0 and holds one field, DriverInfo, whose type
        // is the Driver_info message read next from this Result.
        internal_static_LoginResponse_Result_descriptor =
                internal_static_LoginResponse_descriptor.getNestedTypes().get(0);
        internal_static_LoginResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_LoginResponse_Result_descriptor,
                new String[] { "DriverInfo", });
        // Driver_info is two levels below the top-level list. It is reached as LoginResponse, then
        // its Result, then nested position 0.
        internal_static_LoginResponse_Result_Driver_info_descriptor =
                internal_static_LoginResponse_Result_descriptor.getNestedTypes().get(0);
        // Driver_info has 37 names, from Avatar at position 0 to DownLevel at position 36. A
        // schema change that inserts a field mid-list needs the name inserted at the same position
        // here, or every later name would bind to the wrong field.
        internal_static_LoginResponse_Result_Driver_info_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_LoginResponse_Result_Driver_info_descriptor,
                new String[] { "Avatar", "DriverGradeName", "DriverGradeId", "DriverGradeMsg", "CarNo", "ChannelId", "Duty", "Grade", "CarLevelName", "CarModelName", "OrderId", "OrderStatus", "Phone", "RealName", "ServiceType", "Timeout", "Token", "LevelId", "DeviceId", "DirectorName", "CompanyName", "ForceUpgradeUrl", "CountDown", "ServerTime", "VerificationCodeTime", "HeartbeatServer", "HeartbeatLocation", "DriverFreeInterval", "ColorBroadcast", "ColorUnicast", "ImDriverId", "CityOutEnable", "CityAutoTakeEnable", "GrayUpgradeUrl", "ShowWallet", "AllowOrderLevel", "DownLevel", });
        internal_static_ChangePwdResponse_descriptor =
                getDescriptor().getMessageTypes().get(72);
        internal_static_ChangePwdResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ChangePwdResponse_descriptor,
                new String[] { "Result", });
        // ChangePwdResponse's Result at nested position 0 is fieldless, so it gets an empty table.
        internal_static_ChangePwdResponse_Result_descriptor =
                internal_static_ChangePwdResponse_descriptor.getNestedTypes().get(0);
        internal_static_ChangePwdResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ChangePwdResponse_Result_descriptor,
                new String[] { });
        internal_static_DriverPrisonBreakResponse_descriptor =
                getDescriptor().getMessageTypes().get(73);
        internal_static_DriverPrisonBreakResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DriverPrisonBreakResponse_descriptor,
                new String[] { "Result", });
        // Indices 73, 74 and 75 each follow the Result pattern with a fieldless Result:
        // DriverPrisonBreakResponse, CheckCodeResponse and CheckDeviceLoginResponse.
        internal_static_DriverPrisonBreakResponse_Result_descriptor =
                internal_static_DriverPrisonBreakResponse_descriptor.getNestedTypes().get(0);
        internal_static_DriverPrisonBreakResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DriverPrisonBreakResponse_Result_descriptor,
                new String[] { });
        internal_static_CheckCodeResponse_descriptor =
                getDescriptor().getMessageTypes().get(74);
        internal_static_CheckCodeResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CheckCodeResponse_descriptor,
                new String[] { "Result", });
        internal_static_CheckCodeResponse_Result_descriptor =
                internal_static_CheckCodeResponse_descriptor.getNestedTypes().get(0);
        internal_static_CheckCodeResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CheckCodeResponse_Result_descriptor,
                new String[] { });
        internal_static_CheckDeviceLoginResponse_descriptor =
                getDescriptor().getMessageTypes().get(75);
        internal_static_CheckDeviceLoginResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CheckDeviceLoginResponse_descriptor,
                new String[] { "Result", });
        internal_static_CheckDeviceLoginResponse_Result_descriptor =
                internal_static_CheckDeviceLoginResponse_descriptor.getNestedTypes().get(0);
        internal_static_CheckDeviceLoginResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CheckDeviceLoginResponse_Result_descriptor,
                new String[] { });
        internal_static_SearchKeywordResponse_descriptor =
                getDescriptor().getMessageTypes().get(76);
        internal_static_SearchKeywordResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_SearchKeywordResponse_descriptor,
                new String[] { "Result", });
        // SearchKeywordResponse's Result holds one field, Pois, whose element type is the nested
        // Pois message read just below. The field and type share that name.
        internal_static_SearchKeywordResponse_Result_descriptor =
                internal_static_SearchKeywordResponse_descriptor.getNestedTypes().get(0);
        internal_static_SearchKeywordResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_SearchKeywordResponse_Result_descriptor,
                new String[] { "Pois", });
        // Pois has eight names, Address through Type. Location is a single field at position 4
        // here, not a latitude and longitude pair.
        internal_static_SearchKeywordResponse_Result_Pois_descriptor =
                internal_static_SearchKeywordResponse_Result_descriptor.getNestedTypes().get(0);
        internal_static_SearchKeywordResponse_Result_Pois_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_SearchKeywordResponse_Result_Pois_descriptor,
                new String[] { "Address", "BizExt", "Distance", "Id", "Location", "Name", "Tel", "Type", });
        internal_static_DutyOnResponse_descriptor =
                getDescriptor().getMessageTypes().get(77);
        internal_static_DutyOnResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DutyOnResponse_descriptor,
                new String[] { "Result", });
        // DutyOnResponse's Result has one field, DutyOnInfo, backed by the nested DutyOn_info type
        // read next.
        internal_static_DutyOnResponse_Result_descriptor =
                internal_static_DutyOnResponse_descriptor.getNestedTypes().get(0);
        internal_static_DutyOnResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DutyOnResponse_Result_descriptor,
                new String[] { "DutyOnInfo", });
        internal_static_DutyOnResponse_Result_DutyOn_info_descriptor =
                internal_static_DutyOnResponse_Result_descriptor.getNestedTypes().get(0);
        // DutyOn_info spells its first name Userid with a lower-case i, while DutyOffResponse and
        // LogoutResponse use UserId. Accessor lookup is case-sensitive, so each spelling must
        // match its own message class.
        internal_static_DutyOnResponse_Result_DutyOn_info_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DutyOnResponse_Result_DutyOn_info_descriptor,
                new String[] { "Userid", "ForceUpgradeUrl", });
        internal_static_DutyOffResponse_descriptor =
                getDescriptor().getMessageTypes().get(78);
        internal_static_DutyOffResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DutyOffResponse_descriptor,
                new String[] { "Result", });
        // DutyOffResponse (78) and LogoutResponse (79) each have a Result with the single name
        // UserId.
        internal_static_DutyOffResponse_Result_descriptor =
                internal_static_DutyOffResponse_descriptor.getNestedTypes().get(0);
        internal_static_DutyOffResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DutyOffResponse_Result_descriptor,
                new String[] { "UserId", });
        internal_static_LogoutResponse_descriptor =
                getDescriptor().getMessageTypes().get(79);
        internal_static_LogoutResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_LogoutResponse_descriptor,
                new String[] { "Result", });
        internal_static_LogoutResponse_Result_descriptor =
                internal_static_LogoutResponse_descriptor.getNestedTypes().get(0);
        internal_static_LogoutResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_LogoutResponse_Result_descriptor,
                new String[] { "UserId", });
        internal_static_CheckTokenResponse_descriptor =
                getDescriptor().getMessageTypes().get(80);
        internal_static_CheckTokenResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CheckTokenResponse_descriptor,
                new String[] { "Result", });
        // CheckTokenResponse at index 80 has a fieldless Result.
        internal_static_CheckTokenResponse_Result_descriptor =
                internal_static_CheckTokenResponse_descriptor.getNestedTypes().get(0);
        internal_static_CheckTokenResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CheckTokenResponse_Result_descriptor,
                new String[] { });
        internal_static_PendingResponse_descriptor =
                getDescriptor().getMessageTypes().get(81);
        internal_static_PendingResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_PendingResponse_descriptor,
                new String[] { "Result", });
        // PendingResponse's Result holds one OrderList field whose entries use the nested
        // Order_list type read next.
        internal_static_PendingResponse_Result_descriptor =
                internal_static_PendingResponse_descriptor.getNestedTypes().get(0);
        internal_static_PendingResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_PendingResponse_Result_descriptor,
                new String[] { "OrderList", });
        // PendingResponse's Order_list has 38 names, OrderId through IsSpecifiedDriver. The To*
        // coordinates follow ToAddressDesc here. HistoryOrdersResponse below puts them before
        // ToAddress, so the two lists are not interchangeable.
        internal_static_PendingResponse_Result_Order_list_descriptor =
                internal_static_PendingResponse_Result_descriptor.getNestedTypes().get(0);
        internal_static_PendingResponse_Result_Order_list_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_PendingResponse_Result_Order_list_descriptor,
                new String[] { "OrderId", "OrderType", "OrderStatus", "ServiceId", "ServiceType", "ServiceName", "CarLevelId", "CarLevelName", "FromAddress", "FromAddressDesc", "FromLongitude", "FromLatitude", "ToAddress", "ToAddressDesc", "ToLongitude", "ToLatitude", "PassengerName", "PassengerPhone", "Note", "DriverNote", "CompanyName", "EstimateMileage", "EstimateAmount", "TimeLength", "PayMode", "CreateTime", "CodeImage", "ChannelId", "ChannelName", "UserName", "UserPhone", "UserAmount", "BasePrice", "BookTime", "FlightNo", "FromPoiName", "ToPoiName", "IsSpecifiedDriver", });
        internal_static_ReceivedResponse_descriptor =
                getDescriptor().getMessageTypes().get(82);
        internal_static_ReceivedResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ReceivedResponse_descriptor,
                new String[] { "Result", });
        internal_static_ReceivedResponse_Result_descriptor =
                internal_static_ReceivedResponse_descriptor.getNestedTypes().get(0);
        internal_static_ReceivedResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ReceivedResponse_Result_descriptor,
                new String[] { "OrderList", });
        // ReceivedResponse's Order_list is a different descriptor from PendingResponse's, although
        // it has the same nested name under a different parent. It carries 28 names, adds
        // accuracy, preference, Vip and dispatch fields, and drops the passenger and estimate
        // fields.
        internal_static_ReceivedResponse_Result_Order_list_descriptor =
                internal_static_ReceivedResponse_Result_descriptor.getNestedTypes().get(0);
        internal_static_ReceivedResponse_Result_Order_list_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ReceivedResponse_Result_Order_list_descriptor,
                new String[] { "OrderId", "OrderType", "OrderStatus", "ServiceType", "ServiceName", "CarLevelName", "BookTime", "FromAddress", "FromAddressDesc", "FromLongitude", "FromLatitude", "ToAddress", "ToAddressDesc", "ToLongitude", "ToLatitude", "ChannelId", "ChannelName", "PayMode", "FromAddressAccurate", "ToAddressAccurate", "FromPoiName", "ToPoiName", "IsSpecifiedDriver", "FlightNo", "HasPreference", "Vip", "DispatchType", "OneAmount", });
        internal_static_ShowResponse_descriptor =
                getDescriptor().getMessageTypes().get(83);
        internal_static_ShowResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ShowResponse_descriptor,
                new String[] { "Result", });
        // ShowResponse's Result has three fields, OrderInfo, FaceData and TripExtension. Each
        // field's nested message is read below at positions 0, 1 and 2.
        internal_static_ShowResponse_Result_descriptor =
                internal_static_ShowResponse_descriptor.getNestedTypes().get(0);
        internal_static_ShowResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ShowResponse_Result_descriptor,
                new String[] { "OrderInfo", "FaceData", "TripExtension", });
        // Order_info, at nested position 0, is the widest table in this method with 58 names, from
        // OrderId to DriverIncome. Miscounting a single position would shift the rest, for example
        // pairing Amount (position 29) with the PayMode field.
        internal_static_ShowResponse_Result_Order_info_descriptor =
                internal_static_ShowResponse_Result_descriptor.getNestedTypes().get(0);
        internal_static_ShowResponse_Result_Order_info_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ShowResponse_Result_Order_info_descriptor,
                new String[] { "OrderId", "OrderType", "OrderStatus", "ServiceType", "ServiceName", "CarLevelName", "FromAddress", "FromLongitude", "FromLatitude", "ToAddress", "ToLongitude", "ToLatitude", "PassengerName", "PassengerPhone", "Note", "DriverNote", "BookTime", "StartTime", "ServerTime", "GetToTime", "Mileage", "TravelTime", "BasePrice", "ActualKongshiFee", "AirServiceCharge", "ParkCharge", "RealNightFee", "HighSpeedCharge", "BusinessServiceCharge", "Amount", "PayMode", "ChannelId", "ChannelName", "UserName", "UserPhone", "FlightNo", "FromAddressAccurate", "ToAddressAccurate", "FromPoiName", "ToPoiName", "IsSpecifiedDriver", "ExceedTimeFee", "ExceedKmFee", "DispatchCharge", "CountDown", "CreateTime", "OrderStatusName", "InvoiceEnable", "Preference", "Vip", "ImPassengerId", "SpecifyFee", "CancelType", "ApplyChange", "FacepayRemind", "PassengerPhoneShort", "OneAmount", "DriverIncome", });
        // Face_data at nested position 1 holds AdvanceAmount and FaceAmount. ConfirmResponse and
        // AbnormalReportConfirmResponse each nest a Face_data with the same two names, but each is
        // bound to its own descriptor.
        internal_static_ShowResponse_Result_Face_data_descriptor =
                internal_static_ShowResponse_Result_descriptor.getNestedTypes().get(1);
        internal_static_ShowResponse_Result_Face_data_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ShowResponse_Result_Face_data_descriptor,
                new String[] { "AdvanceAmount", "FaceAmount", });
        // Trip_extension is nested position 2 and has seven names, from OrderId to CreatedAt.
        // WayPoints and AdditionalFees are single fields at positions 2 and 5.
        internal_static_ShowResponse_Result_Trip_extension_descriptor =
                internal_static_ShowResponse_Result_descriptor.getNestedTypes().get(2);
        internal_static_ShowResponse_Result_Trip_extension_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ShowResponse_Result_Trip_extension_descriptor,
                new String[] { "OrderId", "Strategy", "WayPoints", "ExpectedTime", "Distance", "AdditionalFees", "CreatedAt", });
        internal_static_TakenResponse_descriptor =
                getDescriptor().getMessageTypes().get(84);
        internal_static_TakenResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_TakenResponse_descriptor,
                new String[] { "Result", });
        // TakenResponse at index 84 has a fieldless Result.
        internal_static_TakenResponse_Result_descriptor =
                internal_static_TakenResponse_descriptor.getNestedTypes().get(0);
        internal_static_TakenResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_TakenResponse_Result_descriptor,
                new String[] { });
        internal_static_CarResponse_descriptor =
                getDescriptor().getMessageTypes().get(85);
        internal_static_CarResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CarResponse_descriptor,
                new String[] { "Result", });
        // CarResponse (85), ArriveResponse (86) and StartResponse (87) all report CurrentStatus
        // then NextStatus. ArriveResponse alone adds CountDown as a third field.
        internal_static_CarResponse_Result_descriptor =
                internal_static_CarResponse_descriptor.getNestedTypes().get(0);
        internal_static_CarResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CarResponse_Result_descriptor,
                new String[] { "CurrentStatus", "NextStatus", });
        internal_static_ArriveResponse_descriptor =
                getDescriptor().getMessageTypes().get(86);
        internal_static_ArriveResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ArriveResponse_descriptor,
                new String[] { "Result", });
        internal_static_ArriveResponse_Result_descriptor =
                internal_static_ArriveResponse_descriptor.getNestedTypes().get(0);
        internal_static_ArriveResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ArriveResponse_Result_descriptor,
                new String[] { "CurrentStatus", "NextStatus", "CountDown", });
        internal_static_StartResponse_descriptor =
                getDescriptor().getMessageTypes().get(87);
        internal_static_StartResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_StartResponse_descriptor,
                new String[] { "Result", });
        internal_static_StartResponse_Result_descriptor =
                internal_static_StartResponse_descriptor.getNestedTypes().get(0);
        internal_static_StartResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_StartResponse_Result_descriptor,
                new String[] { "CurrentStatus", "NextStatus", });
        internal_static_CompleteResponse_descriptor =
                getDescriptor().getMessageTypes().get(88);
        internal_static_CompleteResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CompleteResponse_descriptor,
                new String[] { "Result", });
        // CompleteResponse's Result adds AbnormalReport at position 3, after the status pair and
        // CountDown. No nested type is read under it here.
        internal_static_CompleteResponse_Result_descriptor =
                internal_static_CompleteResponse_descriptor.getNestedTypes().get(0);
        internal_static_CompleteResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CompleteResponse_Result_descriptor,
                new String[] { "CurrentStatus", "NextStatus", "CountDown", "AbnormalReport", });
        internal_static_ConfirmResponse_descriptor =
                getDescriptor().getMessageTypes().get(89);
        internal_static_ConfirmResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ConfirmResponse_descriptor,
                new String[] { "Result", });
        // ConfirmResponse's Result holds ConfirmData and FaceData. Confirm_data is read at nested
        // position 0 and Face_data at position 1.
        internal_static_ConfirmResponse_Result_descriptor =
                internal_static_ConfirmResponse_descriptor.getNestedTypes().get(0);
        internal_static_ConfirmResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ConfirmResponse_Result_descriptor,
                new String[] { "ConfirmData", "FaceData", });
        internal_static_ConfirmResponse_Result_Confirm_data_descriptor =
                internal_static_ConfirmResponse_Result_descriptor.getNestedTypes().get(0);
        // Confirm_data has 11 names, starting with the three charges that ConfirmRequest sends and
        // ending with CountDown. AbnormalReportConfirmResponse's Confirm_data repeats this exact
        // list under its own descriptor.
        internal_static_ConfirmResponse_Result_Confirm_data_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ConfirmResponse_Result_Confirm_data_descriptor,
                new String[] { "AirServiceCharge", "HighSpeedCharge", "ParkCharge", "Amount", "BasePrice", "Mileage", "TravelTime", "LevelName", "RealNightFee", "ActualKongshiFee", "CountDown", });
        internal_static_ConfirmResponse_Result_Face_data_descriptor =
                internal_static_ConfirmResponse_Result_descriptor.getNestedTypes().get(1);
        internal_static_ConfirmResponse_Result_Face_data_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ConfirmResponse_Result_Face_data_descriptor,
                new String[] { "AdvanceAmount", "FaceAmount", });
        internal_static_PayResponse_descriptor =
                getDescriptor().getMessageTypes().get(90);
        internal_static_PayResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_PayResponse_descriptor,
                new String[] { "Result", });
        // PayResponse's Result extends the status pair with PayCountDown and PayStatus at
        // positions 2 and 3.
        internal_static_PayResponse_Result_descriptor =
                internal_static_PayResponse_descriptor.getNestedTypes().get(0);
        internal_static_PayResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_PayResponse_Result_descriptor,
                new String[] { "CurrentStatus", "NextStatus", "PayCountDown", "PayStatus", });
        internal_static_FacePayResponse_descriptor =
                getDescriptor().getMessageTypes().get(91);
        internal_static_FacePayResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_FacePayResponse_descriptor,
                new String[] { "Result", });
        // FacePayResponse's Result carries the single field PayUrl.
        internal_static_FacePayResponse_Result_descriptor =
                internal_static_FacePayResponse_descriptor.getNestedTypes().get(0);
        internal_static_FacePayResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_FacePayResponse_Result_descriptor,
                new String[] { "PayUrl", });
        internal_static_DeclineResponse_descriptor =
                getDescriptor().getMessageTypes().get(92);
        internal_static_DeclineResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DeclineResponse_descriptor,
                new String[] { "Result", });
        // DeclineResponse at index 92 has a fieldless Result.
        internal_static_DeclineResponse_Result_descriptor =
                internal_static_DeclineResponse_descriptor.getNestedTypes().get(0);
        internal_static_DeclineResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DeclineResponse_Result_descriptor,
                new String[] { });
        internal_static_HistoryOrdersResponse_descriptor =
                getDescriptor().getMessageTypes().get(93);
        internal_static_HistoryOrdersResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_HistoryOrdersResponse_descriptor,
                new String[] { "Result", });
        internal_static_HistoryOrdersResponse_Result_descriptor =
                internal_static_HistoryOrdersResponse_descriptor.getNestedTypes().get(0);
        internal_static_HistoryOrdersResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_HistoryOrdersResponse_Result_descriptor,
                new String[] { "OrderList", });
        // HistoryOrdersResponse's Order_list is reached at nested depth two, through Result, and
        // has 62 names. It is the longest name list among the entry types here and includes
        // OrderStat at position 53, the filter name HistoryOrdersRequest sends.
        internal_static_HistoryOrdersResponse_Result_Order_list_descriptor =
                internal_static_HistoryOrdersResponse_Result_descriptor.getNestedTypes().get(0);
        internal_static_HistoryOrdersResponse_Result_Order_list_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_HistoryOrdersResponse_Result_Order_list_descriptor,
                new String[] { "OrderId", "OrderType", "OrderStatus", "OrderStatusName", "ServiceId", "ServiceType", "ServiceName", "CarLevelId", "CarLevelName", "FromAddress", "FromAddressDesc", "FromLongitude", "FromLatitude", "ToLongitude", "ToLatitude", "ToAddress", "ToAddressDesc", "PassengerName", "PassengerPhone", "Note", "DriverNote", "CompanyName", "EstimateMileage", "EstimateAmount", "TimeLength", "PayMode", "CreateTime", "BookTime", "StartTime", "StopTime", "Week", "Mileage", "KongshiDistance", "ExceedKm", "TravelTime", "ExceedTime", "BasePrice", "ExceedKmFee", "ExceedTimeFee", "ActualKongshiFee", "AirServiceCharge", "ParkCharge", "RealNightFee", "HighSpeedCharge", "DispatchCharge", "Amount", "AdvanceAmount", "FaceAmount", "ChannelName", "UserName", "UserPhone", "UserAmount", "FlightNo", "OrderStat", "FromPoiName", "ToPoiName", "IsSpecifiedDriver", "HasPreference", "CancelType", "SpecifyFee", "OneAmount", "DriverIncome", });
        internal_static_AnnouceCheckResponse_descriptor =
                getDescriptor().getMessageTypes().get(94);
        internal_static_AnnouceCheckResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AnnouceCheckResponse_descriptor,
                new String[] { "Result", });
        // AnnouceCheckResponse at index 94 has a fieldless Result.
        internal_static_AnnouceCheckResponse_Result_descriptor =
                internal_static_AnnouceCheckResponse_descriptor.getNestedTypes().get(0);
        internal_static_AnnouceCheckResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AnnouceCheckResponse_Result_descriptor,
                new String[] { });
        internal_static_AnnouceListResponse_descriptor =
                getDescriptor().getMessageTypes().get(95);
        internal_static_AnnouceListResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AnnouceListResponse_descriptor,
                new String[] { "Result", });
        // AnnouceListResponse's Result has one Info field. Its entries use the nested
        // Announcement_Info type read next, with six names ending in Pic.
        internal_static_AnnouceListResponse_Result_descriptor =
                internal_static_AnnouceListResponse_descriptor.getNestedTypes().get(0);
        internal_static_AnnouceListResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AnnouceListResponse_Result_descriptor,
                new String[] { "Info", });
        internal_static_AnnouceListResponse_Result_Announcement_Info_descriptor =
                internal_static_AnnouceListResponse_Result_descriptor.getNestedTypes().get(0);
        internal_static_AnnouceListResponse_Result_Announcement_Info_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AnnouceListResponse_Result_Announcement_Info_descriptor,
                new String[] { "Id", "Title", "TypeId", "TypeName", "DetailedUrl", "Pic", });
        internal_static_AnnouceBombResponse_descriptor =
                getDescriptor().getMessageTypes().get(96);
        internal_static_AnnouceBombResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AnnouceBombResponse_descriptor,
                new String[] { "Result", });
        // AnnouceBombResponse's Result also names its field Info, but its nested type is
        // AnnounceBomb_Info with three names: BombUrl, DetailUrl and AnnounceId.
        internal_static_AnnouceBombResponse_Result_descriptor =
                internal_static_AnnouceBombResponse_descriptor.getNestedTypes().get(0);
        internal_static_AnnouceBombResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AnnouceBombResponse_Result_descriptor,
                new String[] { "Info", });
        internal_static_AnnouceBombResponse_Result_AnnounceBomb_Info_descriptor =
                internal_static_AnnouceBombResponse_Result_descriptor.getNestedTypes().get(0);
        internal_static_AnnouceBombResponse_Result_AnnounceBomb_Info_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AnnouceBombResponse_Result_AnnounceBomb_Info_descriptor,
                new String[] { "BombUrl", "DetailUrl", "AnnounceId", });
        internal_static_ResourceMapResponse_descriptor =
                getDescriptor().getMessageTypes().get(97);
        internal_static_ResourceMapResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ResourceMapResponse_descriptor,
                new String[] { "Result", });
        // ResourceMapResponse's Result holds Map, backed by the nested Resource_Map type whose
        // four names match InitResponse's ResourceMap_list.
        internal_static_ResourceMapResponse_Result_descriptor =
                internal_static_ResourceMapResponse_descriptor.getNestedTypes().get(0);
        internal_static_ResourceMapResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ResourceMapResponse_Result_descriptor,
                new String[] { "Map", });
        internal_static_ResourceMapResponse_Result_Resource_Map_descriptor =
                internal_static_ResourceMapResponse_Result_descriptor.getNestedTypes().get(0);
        internal_static_ResourceMapResponse_Result_Resource_Map_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ResourceMapResponse_Result_Resource_Map_descriptor,
                new String[] { "CityId", "CityName", "CodeTencent", "CodeGaode", });
        internal_static_TrackUploadResponse_descriptor =
                getDescriptor().getMessageTypes().get(98);
        internal_static_TrackUploadResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_TrackUploadResponse_descriptor,
                new String[] { "Result", });
        // TrackUploadResponse at index 98 has a fieldless Result.
        internal_static_TrackUploadResponse_Result_descriptor =
                internal_static_TrackUploadResponse_descriptor.getNestedTypes().get(0);
        internal_static_TrackUploadResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_TrackUploadResponse_Result_descriptor,
                new String[] { });
        internal_static_PushMsgConfirmResponse_descriptor =
                getDescriptor().getMessageTypes().get(99);
        internal_static_PushMsgConfirmResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_PushMsgConfirmResponse_descriptor,
                new String[] { "Result", });
        // PushMsgConfirmResponse's Result has Content then UserId. OnlineTimeResponse at index 100
        // has the single field OnlineTime.
        internal_static_PushMsgConfirmResponse_Result_descriptor =
                internal_static_PushMsgConfirmResponse_descriptor.getNestedTypes().get(0);
        internal_static_PushMsgConfirmResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_PushMsgConfirmResponse_Result_descriptor,
                new String[] { "Content", "UserId", });
        internal_static_OnlineTimeResponse_descriptor =
                getDescriptor().getMessageTypes().get(100);
        internal_static_OnlineTimeResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_OnlineTimeResponse_descriptor,
                new String[] { "Result", });
        internal_static_OnlineTimeResponse_Result_descriptor =
                internal_static_OnlineTimeResponse_descriptor.getNestedTypes().get(0);
        internal_static_OnlineTimeResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_OnlineTimeResponse_Result_descriptor,
                new String[] { "OnlineTime", });
        internal_static_AuthenticationCheckResponse_descriptor =
                getDescriptor().getMessageTypes().get(101);
        internal_static_AuthenticationCheckResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AuthenticationCheckResponse_descriptor,
                new String[] { "Result", });
        // AuthenticationCheckResponse at index 101 has a fieldless Result.
        internal_static_AuthenticationCheckResponse_Result_descriptor =
                internal_static_AuthenticationCheckResponse_descriptor.getNestedTypes().get(0);
        internal_static_AuthenticationCheckResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AuthenticationCheckResponse_Result_descriptor,
                new String[] { });
        internal_static_ForcePayResponse_descriptor =
                getDescriptor().getMessageTypes().get(102);
        internal_static_ForcePayResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ForcePayResponse_descriptor,
                new String[] { "Result", });
        // ForcePayResponse's Result has only CurrentStatus and NextStatus, the same two names as
        // CarResponse and StartResponse.
        internal_static_ForcePayResponse_Result_descriptor =
                internal_static_ForcePayResponse_descriptor.getNestedTypes().get(0);
        internal_static_ForcePayResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ForcePayResponse_Result_descriptor,
                new String[] { "CurrentStatus", "NextStatus", });
        internal_static_DeviceTokenResponse_descriptor =
                getDescriptor().getMessageTypes().get(103);
        internal_static_DeviceTokenResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DeviceTokenResponse_descriptor,
                new String[] { "Result", });
        // Indices 103, 104 and 105, DeviceTokenResponse, ForgetPwdResponse and AppSwitchResponse,
        // each have a fieldless Result and an empty table.
        internal_static_DeviceTokenResponse_Result_descriptor =
                internal_static_DeviceTokenResponse_descriptor.getNestedTypes().get(0);
        internal_static_DeviceTokenResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DeviceTokenResponse_Result_descriptor,
                new String[] { });
        internal_static_ForgetPwdResponse_descriptor =
                getDescriptor().getMessageTypes().get(104);
        internal_static_ForgetPwdResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ForgetPwdResponse_descriptor,
                new String[] { "Result", });
        internal_static_ForgetPwdResponse_Result_descriptor =
                internal_static_ForgetPwdResponse_descriptor.getNestedTypes().get(0);
        internal_static_ForgetPwdResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ForgetPwdResponse_Result_descriptor,
                new String[] { });
        internal_static_AppSwitchResponse_descriptor =
                getDescriptor().getMessageTypes().get(105);
        internal_static_AppSwitchResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AppSwitchResponse_descriptor,
                new String[] { "Result", });
        internal_static_AppSwitchResponse_Result_descriptor =
                internal_static_AppSwitchResponse_descriptor.getNestedTypes().get(0);
        internal_static_AppSwitchResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AppSwitchResponse_Result_descriptor,
                new String[] { });
        internal_static_RewardAreaResponse_descriptor =
                getDescriptor().getMessageTypes().get(106);
        internal_static_RewardAreaResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RewardAreaResponse_descriptor,
                new String[] { "Result", });
        // RewardAreaResponse's Result carries one Content field.
        internal_static_RewardAreaResponse_Result_descriptor =
                internal_static_RewardAreaResponse_descriptor.getNestedTypes().get(0);
        internal_static_RewardAreaResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RewardAreaResponse_Result_descriptor,
                new String[] { "Content", });
        internal_static_AnnouceHistoryResponse_descriptor =
                getDescriptor().getMessageTypes().get(107);
        internal_static_AnnouceHistoryResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AnnouceHistoryResponse_descriptor,
                new String[] { "Result", });
        internal_static_AnnouceHistoryResponse_Result_descriptor =
                internal_static_AnnouceHistoryResponse_descriptor.getNestedTypes().get(0);
        internal_static_AnnouceHistoryResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AnnouceHistoryResponse_Result_descriptor,
                new String[] { "Info", });
        // AnnouncementHistory_Info keeps AnnouceListResponse's first five names but replaces Pic
        // with StartTime at position 5. It is a separate descriptor with its own table.
        internal_static_AnnouceHistoryResponse_Result_AnnouncementHistory_Info_descriptor =
                internal_static_AnnouceHistoryResponse_Result_descriptor.getNestedTypes().get(0);
        internal_static_AnnouceHistoryResponse_Result_AnnouncementHistory_Info_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AnnouceHistoryResponse_Result_AnnouncementHistory_Info_descriptor,
                new String[] { "Id", "Title", "TypeId", "TypeName", "DetailedUrl", "StartTime", });
        internal_static_CommonlyUsedAddressListResponse_descriptor =
                getDescriptor().getMessageTypes().get(108);
        internal_static_CommonlyUsedAddressListResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CommonlyUsedAddressListResponse_descriptor,
                new String[] { "Result", });
        internal_static_CommonlyUsedAddressListResponse_Result_descriptor =
                internal_static_CommonlyUsedAddressListResponse_descriptor.getNestedTypes().get(0);
        // CommonlyUsedAddressListResponse's Result has List and Tips. List maps to accessor
        // getList, and its entries use the nested CommonlyUsedAddressList type read next.
        internal_static_CommonlyUsedAddressListResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CommonlyUsedAddressListResponse_Result_descriptor,
                new String[] { "List", "Tips", });
        internal_static_CommonlyUsedAddressListResponse_Result_CommonlyUsedAddressList_descriptor =
                internal_static_CommonlyUsedAddressListResponse_Result_descriptor.getNestedTypes().get(0);
        // The address entry has eight names. AddressTypeName joins the fields that the create
        // request sends, and Longitude and Latitude sit at positions 4 and 5.
        internal_static_CommonlyUsedAddressListResponse_Result_CommonlyUsedAddressList_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CommonlyUsedAddressListResponse_Result_CommonlyUsedAddressList_descriptor,
                new String[] { "AddressTypeId", "AddressTypeName", "PoiName", "PoiAddress", "Longitude", "Latitude", "Status", "StartTime", });
        internal_static_CommonlyUsedAddressCreateResponse_descriptor =
                getDescriptor().getMessageTypes().get(109);
        internal_static_CommonlyUsedAddressCreateResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CommonlyUsedAddressCreateResponse_descriptor,
                new String[] { "Result", });
        internal_static_CommonlyUsedAddressCreateResponse_Result_descriptor =
                internal_static_CommonlyUsedAddressCreateResponse_descriptor.getNestedTypes().get(0);
        // CommonlyUsedAddressCreateResponse at index 109 has a fieldless Result.
        internal_static_CommonlyUsedAddressCreateResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CommonlyUsedAddressCreateResponse_Result_descriptor,
                new String[] { });
        internal_static_OrderInIMResponse_descriptor =
                getDescriptor().getMessageTypes().get(110);
        internal_static_OrderInIMResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_OrderInIMResponse_descriptor,
                new String[] { "Result", });
        internal_static_OrderInIMResponse_Result_descriptor =
                internal_static_OrderInIMResponse_descriptor.getNestedTypes().get(0);
        // OrderInIMResponse's Result names a single OrderList field. No nested type is read under
        // this Result here, unlike the Pending, Received and HistoryOrders responses.
        internal_static_OrderInIMResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_OrderInIMResponse_Result_descriptor,
                new String[] { "OrderList", });
        internal_static_OrderTakenRecordResponse_descriptor =
                getDescriptor().getMessageTypes().get(111);
        internal_static_OrderTakenRecordResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_OrderTakenRecordResponse_descriptor,
                new String[] { "Result", });
        internal_static_OrderTakenRecordResponse_Result_descriptor =
                internal_static_OrderTakenRecordResponse_descriptor.getNestedTypes().get(0);
        // OrderTakenRecordResponse at index 111 has a fieldless Result.
        internal_static_OrderTakenRecordResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_OrderTakenRecordResponse_Result_descriptor,
                new String[] { });
        internal_static_SwitchBusinessResponse_descriptor =
                getDescriptor().getMessageTypes().get(112);
        internal_static_SwitchBusinessResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_SwitchBusinessResponse_descriptor,
                new String[] { "Result", });
        internal_static_SwitchBusinessResponse_Result_descriptor =
                internal_static_SwitchBusinessResponse_descriptor.getNestedTypes().get(0);
        // SwitchBusinessResponse (112), StatisticsResponse (113) and ApplyChangeResponse (114)
        // each have a Result with one Data field and no nested type read beneath it.
        internal_static_SwitchBusinessResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_SwitchBusinessResponse_Result_descriptor,
                new String[] { "Data", });
        internal_static_StatisticsResponse_descriptor =
                getDescriptor().getMessageTypes().get(113);
        internal_static_StatisticsResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_StatisticsResponse_descriptor,
                new String[] { "Result", });
        internal_static_StatisticsResponse_Result_descriptor =
                internal_static_StatisticsResponse_descriptor.getNestedTypes().get(0);
        internal_static_StatisticsResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_StatisticsResponse_Result_descriptor,
                new String[] { "Data", });
        internal_static_ApplyChangeResponse_descriptor =
                getDescriptor().getMessageTypes().get(114);
        internal_static_ApplyChangeResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ApplyChangeResponse_descriptor,
                new String[] { "Result", });
        internal_static_ApplyChangeResponse_Result_descriptor =
                internal_static_ApplyChangeResponse_descriptor.getNestedTypes().get(0);
        internal_static_ApplyChangeResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ApplyChangeResponse_Result_descriptor,
                new String[] { "Data", });
        internal_static_IMUpdateResponse_descriptor =
                getDescriptor().getMessageTypes().get(115);
        internal_static_IMUpdateResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_IMUpdateResponse_descriptor,
                new String[] { "Result", });
        internal_static_IMUpdateResponse_Result_descriptor =
                internal_static_IMUpdateResponse_descriptor.getNestedTypes().get(0);
        // IMUpdateResponse at index 115 has a fieldless Result, while AppFileUploadResponse at 116
        // returns the single field Name.
        internal_static_IMUpdateResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_IMUpdateResponse_Result_descriptor,
                new String[] { });
        internal_static_AppFileUploadResponse_descriptor =
                getDescriptor().getMessageTypes().get(116);
        internal_static_AppFileUploadResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AppFileUploadResponse_descriptor,
                new String[] { "Result", });
        internal_static_AppFileUploadResponse_Result_descriptor =
                internal_static_AppFileUploadResponse_descriptor.getNestedTypes().get(0);
        internal_static_AppFileUploadResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AppFileUploadResponse_Result_descriptor,
                new String[] { "Name", });
        internal_static_CheckUpdateVersionResponse_descriptor =
                getDescriptor().getMessageTypes().get(117);
        internal_static_CheckUpdateVersionResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CheckUpdateVersionResponse_descriptor,
                new String[] { "Result", });
        // CheckUpdateVersionResponse's Result holds Info. Its nested CheckUpdateVersion_Info type
        // lists ForceUpdate, UpdateUrl and Description in that order.
        internal_static_CheckUpdateVersionResponse_Result_descriptor =
                internal_static_CheckUpdateVersionResponse_descriptor.getNestedTypes().get(0);
        internal_static_CheckUpdateVersionResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CheckUpdateVersionResponse_Result_descriptor,
                new String[] { "Info", });
        internal_static_CheckUpdateVersionResponse_Result_CheckUpdateVersion_Info_descriptor =
                internal_static_CheckUpdateVersionResponse_Result_descriptor.getNestedTypes().get(0);
        internal_static_CheckUpdateVersionResponse_Result_CheckUpdateVersion_Info_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CheckUpdateVersionResponse_Result_CheckUpdateVersion_Info_descriptor,
                new String[] { "ForceUpdate", "UpdateUrl", "Description", });
        internal_static_DeviceRecordResponse_descriptor =
                getDescriptor().getMessageTypes().get(118);
        internal_static_DeviceRecordResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DeviceRecordResponse_descriptor,
                new String[] { "Result", });
        internal_static_DeviceRecordResponse_Result_descriptor =
                internal_static_DeviceRecordResponse_descriptor.getNestedTypes().get(0);
        // DeviceRecordResponse at index 118 has a fieldless Result.
        internal_static_DeviceRecordResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DeviceRecordResponse_Result_descriptor,
                new String[] { });
        internal_static_RouteListResponse_descriptor =
                getDescriptor().getMessageTypes().get(119);
        internal_static_RouteListResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RouteListResponse_descriptor,
                new String[] { "Result", });
        internal_static_RouteListResponse_Result_descriptor =
                internal_static_RouteListResponse_descriptor.getNestedTypes().get(0);
        // RouteListResponse's Result holds RouteList, whose entries use the nested Route_list
        // type. That type has eight names from RouteID to PayStatusStr.
        internal_static_RouteListResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RouteListResponse_Result_descriptor,
                new String[] { "RouteList", });
        internal_static_RouteListResponse_Result_Route_list_descriptor =
                internal_static_RouteListResponse_Result_descriptor.getNestedTypes().get(0);
        internal_static_RouteListResponse_Result_Route_list_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RouteListResponse_Result_Route_list_descriptor,
                new String[] { "RouteID", "StartTime", "Price", "Seats", "ReservedSeats", "StartLocation", "EndLocation", "PayStatusStr", });
        internal_static_LineListResponse_descriptor =
                getDescriptor().getMessageTypes().get(120);
        internal_static_LineListResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_LineListResponse_descriptor,
                new String[] { "Result", });
        internal_static_LineListResponse_Result_descriptor =
                internal_static_LineListResponse_descriptor.getNestedTypes().get(0);
        // LineListResponse's Result holds LineList, backed by the nested Line_list type with
        // LineID, StartLocation, EndLocation and Price.
        internal_static_LineListResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_LineListResponse_Result_descriptor,
                new String[] { "LineList", });
        internal_static_LineListResponse_Result_Line_list_descriptor =
                internal_static_LineListResponse_Result_descriptor.getNestedTypes().get(0);
        internal_static_LineListResponse_Result_Line_list_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_LineListResponse_Result_Line_list_descriptor,
                new String[] { "LineID", "StartLocation", "EndLocation", "Price", });
        internal_static_RouteAddResponse_descriptor =
                getDescriptor().getMessageTypes().get(121);
        internal_static_RouteAddResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RouteAddResponse_descriptor,
                new String[] { "Result", });
        internal_static_RouteAddResponse_Result_descriptor =
                internal_static_RouteAddResponse_descriptor.getNestedTypes().get(0);
        // RouteAddResponse's Result returns the single field RouteID.
        internal_static_RouteAddResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RouteAddResponse_Result_descriptor,
                new String[] { "RouteID", });
        internal_static_RouteDetailResponse_descriptor =
                getDescriptor().getMessageTypes().get(122);
        internal_static_RouteDetailResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RouteDetailResponse_descriptor,
                new String[] { "Result", });
        internal_static_RouteDetailResponse_Result_descriptor =
                internal_static_RouteDetailResponse_descriptor.getNestedTypes().get(0);
        // RouteDetailResponse's Result has one field, Detail. Its type, RouteDetailInfo, is read
        // next and itself contains a further nested type.
        internal_static_RouteDetailResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RouteDetailResponse_Result_descriptor,
                new String[] { "Detail", });
        internal_static_RouteDetailResponse_Result_RouteDetailInfo_descriptor =
                internal_static_RouteDetailResponse_Result_descriptor.getNestedTypes().get(0);
        // RouteDetailInfo has 21 names. Passenger is first, and RouteStatusStr (position 9) and
        // RouteStatus (position 19) are distinct fields.
        internal_static_RouteDetailResponse_Result_RouteDetailInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RouteDetailResponse_Result_RouteDetailInfo_descriptor,
                new String[] { "Passenger", "StartLocation", "EndLocation", "StartTime", "Price", "Seats", "ReservedSeats", "Note", "ShareURL", "RouteStatusStr", "RouteAmount", "FromLongitude", "FromLatitude", "ToLongitude", "ToLatitude", "RealStartLongitude", "RealStartLatitude", "RealEndLongitude", "RealEndLatitude", "RouteStatus", "ShareNote", });
        // Passenger is the deepest lookup in this method, three nested levels below the top-level
        // RouteDetailResponse. It reads RouteDetailInfo's descriptor, so it must run after the
        // block above. Its four names end with PayStatusStr.
        internal_static_RouteDetailResponse_Result_RouteDetailInfo_Passenger_descriptor =
                internal_static_RouteDetailResponse_Result_RouteDetailInfo_descriptor.getNestedTypes().get(0);
        internal_static_RouteDetailResponse_Result_RouteDetailInfo_Passenger_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RouteDetailResponse_Result_RouteDetailInfo_Passenger_descriptor,
                new String[] { "PassengerName", "PassengerPhone", "OrderAmount", "PayStatusStr", });
        internal_static_RouteOperateResponse_descriptor =
                getDescriptor().getMessageTypes().get(123);
        internal_static_RouteOperateResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RouteOperateResponse_descriptor,
                new String[] { "Result", });
        internal_static_RouteOperateResponse_Result_descriptor =
                internal_static_RouteOperateResponse_descriptor.getNestedTypes().get(0);
        // RouteOperateResponse at index 123 has a fieldless Result.
        internal_static_RouteOperateResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RouteOperateResponse_Result_descriptor,
                new String[] { });
        internal_static_WalletFinanceListResponse_descriptor =
                getDescriptor().getMessageTypes().get(124);
        internal_static_WalletFinanceListResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletFinanceListResponse_descriptor,
                new String[] { "Result", });
        internal_static_WalletFinanceListResponse_Result_descriptor =
                internal_static_WalletFinanceListResponse_descriptor.getNestedTypes().get(0);
        // WalletFinanceListResponse's Result holds FinanceList. The nested Finance_list type has
        // five names ending with SerialNo, the key that WalletFinanceDetailRequest takes.
        internal_static_WalletFinanceListResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletFinanceListResponse_Result_descriptor,
                new String[] { "FinanceList", });
        internal_static_WalletFinanceListResponse_Result_Finance_list_descriptor =
                internal_static_WalletFinanceListResponse_Result_descriptor.getNestedTypes().get(0);
        internal_static_WalletFinanceListResponse_Result_Finance_list_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletFinanceListResponse_Result_Finance_list_descriptor,
                new String[] { "Amount", "Type", "Category", "CreatedDate", "SerialNo", });
        internal_static_WalletPersonalResponse_descriptor =
                getDescriptor().getMessageTypes().get(125);
        internal_static_WalletPersonalResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletPersonalResponse_descriptor,
                new String[] { "Result", });
        internal_static_WalletPersonalResponse_Result_descriptor =
                internal_static_WalletPersonalResponse_descriptor.getNestedTypes().get(0);
        // WalletPersonalResponse's Result returns Name, IdCard, BankCard and BankName directly,
        // with no nested type.
        internal_static_WalletPersonalResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletPersonalResponse_Result_descriptor,
                new String[] { "Name", "IdCard", "BankCard", "BankName", });
        internal_static_WalletFinanceResponse_descriptor =
                getDescriptor().getMessageTypes().get(126);
        internal_static_WalletFinanceResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletFinanceResponse_descriptor,
                new String[] { "Result", });
        internal_static_WalletFinanceResponse_Result_descriptor =
                internal_static_WalletFinanceResponse_descriptor.getNestedTypes().get(0);
        // WalletFinanceResponse's Result has nine names, from AvailableAmount to GuaranteeDeposit.
        // BankCard and BankName sit at positions 6 and 7.
        internal_static_WalletFinanceResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletFinanceResponse_Result_descriptor,
                new String[] { "AvailableAmount", "PendingAmount", "TaxPercent", "WithdrawSwitch", "WithdrawDate", "Approved", "BankCard", "BankName", "GuaranteeDeposit", });
        internal_static_WalletWithdrawListResponse_descriptor =
                getDescriptor().getMessageTypes().get(127);
        internal_static_WalletWithdrawListResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletWithdrawListResponse_descriptor,
                new String[] { "Result", });
        internal_static_WalletWithdrawListResponse_Result_descriptor =
                internal_static_WalletWithdrawListResponse_descriptor.getNestedTypes().get(0);
        // WalletWithdrawListResponse's Result holds WithdrawList. Its nested Withdraw_list type
        // has five names, Amount through ApplyDate.
        internal_static_WalletWithdrawListResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletWithdrawListResponse_Result_descriptor,
                new String[] { "WithdrawList", });
        internal_static_WalletWithdrawListResponse_Result_Withdraw_list_descriptor =
                internal_static_WalletWithdrawListResponse_Result_descriptor.getNestedTypes().get(0);
        internal_static_WalletWithdrawListResponse_Result_Withdraw_list_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletWithdrawListResponse_Result_Withdraw_list_descriptor,
                new String[] { "Amount", "ServiceCharge", "WithdrawStatus", "WithdrawReason", "ApplyDate", });
        internal_static_WalletWithdrawApplyResponse_descriptor =
                getDescriptor().getMessageTypes().get(128);
        internal_static_WalletWithdrawApplyResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletWithdrawApplyResponse_descriptor,
                new String[] { "Result", });
        internal_static_WalletWithdrawApplyResponse_Result_descriptor =
                internal_static_WalletWithdrawApplyResponse_descriptor.getNestedTypes().get(0);
        // WalletWithdrawApplyResponse at index 128 has a fieldless Result.
        internal_static_WalletWithdrawApplyResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletWithdrawApplyResponse_Result_descriptor,
                new String[] { });
        internal_static_WalletFinanceDetailResponse_descriptor =
                getDescriptor().getMessageTypes().get(129);
        internal_static_WalletFinanceDetailResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletFinanceDetailResponse_descriptor,
                new String[] { "Result", });
        internal_static_WalletFinanceDetailResponse_Result_descriptor =
                internal_static_WalletFinanceDetailResponse_descriptor.getNestedTypes().get(0);
        // WalletFinanceDetailResponse's Result has ten names. They extend the list entry's five
        // with order details, then Note and Desc.
        internal_static_WalletFinanceDetailResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletFinanceDetailResponse_Result_descriptor,
                new String[] { "Amount", "Type", "Category", "CreatedDate", "SerialNo", "OrderId", "OrderPayTime", "OrderType", "Note", "Desc", });
        internal_static_WalletYunProtocalResponse_descriptor =
                getDescriptor().getMessageTypes().get(130);
        internal_static_WalletYunProtocalResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletYunProtocalResponse_descriptor,
                new String[] { "Result", });
        internal_static_WalletYunProtocalResponse_Result_descriptor =
                internal_static_WalletYunProtocalResponse_descriptor.getNestedTypes().get(0);
        // WalletYunProtocalResponse (130) and WalletUpdateDriverInfoResponse (131) both have
        // fieldless Results.
        internal_static_WalletYunProtocalResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletYunProtocalResponse_Result_descriptor,
                new String[] { });
        internal_static_WalletUpdateDriverInfoResponse_descriptor =
                getDescriptor().getMessageTypes().get(131);
        internal_static_WalletUpdateDriverInfoResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletUpdateDriverInfoResponse_descriptor,
                new String[] { "Result", });
        internal_static_WalletUpdateDriverInfoResponse_Result_descriptor =
                internal_static_WalletUpdateDriverInfoResponse_descriptor.getNestedTypes().get(0);
        internal_static_WalletUpdateDriverInfoResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WalletUpdateDriverInfoResponse_Result_descriptor,
                new String[] { });
        internal_static_AbnormalReportItemsResponse_descriptor =
                getDescriptor().getMessageTypes().get(132);
        internal_static_AbnormalReportItemsResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AbnormalReportItemsResponse_descriptor,
                new String[] { "Result", });
        internal_static_AbnormalReportItemsResponse_Result_descriptor =
                internal_static_AbnormalReportItemsResponse_descriptor.getNestedTypes().get(0);
        // AbnormalReportItemsResponse's Result names ReportItems with no nested type read here.
        internal_static_AbnormalReportItemsResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AbnormalReportItemsResponse_Result_descriptor,
                new String[] { "ReportItems", });
        internal_static_AbnormalReportConfirmResponse_descriptor =
                getDescriptor().getMessageTypes().get(133);
        internal_static_AbnormalReportConfirmResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AbnormalReportConfirmResponse_descriptor,
                new String[] { "Result", });
        internal_static_AbnormalReportConfirmResponse_Result_descriptor =
                internal_static_AbnormalReportConfirmResponse_descriptor.getNestedTypes().get(0);
        // AbnormalReportConfirmResponse's Result mirrors ConfirmResponse's, with ConfirmData and
        // FaceData at nested positions 0 and 1.
        internal_static_AbnormalReportConfirmResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AbnormalReportConfirmResponse_Result_descriptor,
                new String[] { "ConfirmData", "FaceData", });
        internal_static_AbnormalReportConfirmResponse_Result_Confirm_data_descriptor =
                internal_static_AbnormalReportConfirmResponse_Result_descriptor.getNestedTypes().get(0);
        internal_static_AbnormalReportConfirmResponse_Result_Confirm_data_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AbnormalReportConfirmResponse_Result_Confirm_data_descriptor,
                new String[] { "AirServiceCharge", "HighSpeedCharge", "ParkCharge", "Amount", "BasePrice", "Mileage", "TravelTime", "LevelName", "RealNightFee", "ActualKongshiFee", "CountDown", });
        internal_static_AbnormalReportConfirmResponse_Result_Face_data_descriptor =
                internal_static_AbnormalReportConfirmResponse_Result_descriptor.getNestedTypes().get(1);
        internal_static_AbnormalReportConfirmResponse_Result_Face_data_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AbnormalReportConfirmResponse_Result_Face_data_descriptor,
                new String[] { "AdvanceAmount", "FaceAmount", });
        internal_static_AbnormalReportShowResponse_descriptor =
                getDescriptor().getMessageTypes().get(134);
        internal_static_AbnormalReportShowResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AbnormalReportShowResponse_descriptor,
                new String[] { "Result", });
        internal_static_AbnormalReportShowResponse_Result_descriptor =
                internal_static_AbnormalReportShowResponse_descriptor.getNestedTypes().get(0);
        // AbnormalReportShowResponse's Result carries one AbnormalReport field, the same name
        // CompleteResponse's Result uses at position 3.
        internal_static_AbnormalReportShowResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AbnormalReportShowResponse_Result_descriptor,
                new String[] { "AbnormalReport", });
        internal_static_DriverAcceptOrderSettingResponse_descriptor =
                getDescriptor().getMessageTypes().get(135);
        internal_static_DriverAcceptOrderSettingResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DriverAcceptOrderSettingResponse_descriptor,
                new String[] { "Result", });
        internal_static_DriverAcceptOrderSettingResponse_Result_descriptor =
                internal_static_DriverAcceptOrderSettingResponse_descriptor.getNestedTypes().get(0);
        // DriverAcceptOrderSettingResponse at index 135 has a fieldless Result.
        internal_static_DriverAcceptOrderSettingResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DriverAcceptOrderSettingResponse_Result_descriptor,
                new String[] { });
        // CheckPhoneResponse at index 136 is the last top-level type read here. Its Result returns
        // the single field FsDriverStatus.
        internal_static_CheckPhoneResponse_descriptor =
                getDescriptor().getMessageTypes().get(136);
        internal_static_CheckPhoneResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CheckPhoneResponse_descriptor,
                new String[] { "Result", });
        internal_static_CheckPhoneResponse_Result_descriptor =
                internal_static_CheckPhoneResponse_descriptor.getNestedTypes().get(0);
        internal_static_CheckPhoneResponse_Result_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_CheckPhoneResponse_Result_descriptor,
                new String[] { "FsDriverStatus", });
        // Returns null, so no ExtensionRegistry is handed back to the caller. All the work of this
        // method lies in the static fields assigned above.
        return null;
    }
}
