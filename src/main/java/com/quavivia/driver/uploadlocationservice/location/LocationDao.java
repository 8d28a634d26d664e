package com.quavivia.driver.uploadlocationservice.location;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.weltario.log.Logger;

import java.util.List;

public class LocationDao {

    private static final LocationDao INSTANCE = new LocationDao();

    public static LocationDao getInstance() {
        return INSTANCE;
    }

    private LocationDao() {
    }

    /**
     * 保存本地的 GPS 数据
     *
     * @param record 要保存的 GPS 记录
     * @return 是否保存成功
     */
    public boolean save(LocationRecord record) {
        if (record != null) {
            try {
                return record.save() > 0;
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return false;
    }

    /**
     * 根据一个状态的值来寻找 Location 的记录
     *
     * @param flag 状态的值，0 是默认值
     * @return 查到的 list 的列表
     */
    public List<LocationRecord> findByFlag(String flag) {
        // Oldest first by id, with no row limit, unlike the per-order queries.
        return new Select().from(LocationRecord.class)
                .where("flag= ? ", flag)
                .orderBy("id ASC")
                .execute();
    }


    /**
     * 根据 flag 的值和 orderId 的值去在本地数据库中查找出本地保存的 GPS 数据，最多 300 条
     *
     * @param orderId 订单的 id
     * @param flag    状态的值，0 是默认值
     * @return 找出来的 GPS 记录
     */
    public List<LocationRecord> findByOrderAndFlag(String orderId, String flag) {
        // Returns at most the 300 matching rows with the lowest ids.
        return new Select().from(LocationRecord.class)
                .where("order_id = ? ", orderId)
                .and("flag = ? ", flag)
                .limit(300)
                .orderBy("id ASC")
                .execute();
    }

    /**
     * 根据 orderId、type 和 flag 的值查找本地保存的 GPS 数据，最多 300 条
     */

    public List<LocationRecord> findByOrderTypeAndFlag(String orderId, String type, String flag) {
        return new Select().from(LocationRecord.class)
                .where("order_id = ? ", orderId)
                .and("flag = ? ", flag)
                .and("type = ? ", type)
                .limit(300)
                .orderBy("id ASC")
                .execute();
    }

    /**
     * 删除本地数据库中数据
     *
     * @param locationRecords 要删除的记录
     * @return 判断是否删除本地数据库中的数据
     */
    public boolean deleteByIds(List<LocationRecord> locationRecords) {
        // An empty list counts as success with no database access. A record with a null id throws
        // NullPointerException before any transaction starts.
        if (locationRecords.size() <= 0) {
            return true;
        }

        String strID = "";
        for (int k = 0; k < locationRecords.size(); k++) {
            strID += locationRecords.get(k).getId().toString();
            strID += ",";
        }
        // Drops the trailing comma, e.g. ids 4 and 9 give "4,9".
        strID = strID.substring(0, strID.length() - 1);

        // Marked successful only after the delete runs; on an exception endTransaction rolls back
        // and false is returned.
        ActiveAndroid.beginTransaction();
        try {
            new Delete()
                    .from(LocationRecord.class)
                    .where(" id in (" + strID + ") ")
                    .execute();
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.error("delete loaction : " + e);
            return false;
        } finally {
            ActiveAndroid.endTransaction();
        }

        return true;
    }

    /**
     * 批量更新本地 GPS 记录的状态值
     *
     * @param locationRecords GPS 的记录
     * @param flag            状态的值
     * @return 是否成功
     */
    public boolean updateFlags(List<LocationRecord> locationRecords, String flag) {
        if (locationRecords.size() <= 0) {
            return true;
        }

        // All flag updates commit together: one failure rolls back the whole batch and returns
        // false.
        ActiveAndroid.beginTransaction();
        try {
            for (int k = 0; k < locationRecords.size(); k++) {
                updateFlag(locationRecords.get(k), flag);
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            ActiveAndroid.endTransaction();
        }

        return true;
    }

    /**
     * 跟新本地 GPS 的 flag 的值
     *
     * @param locationRecord GPS 记录
     * @param flag           状态值
     */
    public void updateFlag(LocationRecord locationRecord, String flag) {
        new Update(LocationRecord.class)
                .set("flag = ?", flag)
                .where("id = ?", locationRecord.getId())
                .execute();
    }

    /**
     * 清空所有的 GPS 的数据
     *
     * @return 是否成功
     */
    public boolean clearAll() {
        try {
            // Deletes every row regardless of flag or order.
            if (new Delete().from(LocationRecord.class).execute() != null) {
                return true;
            }
        } catch (Exception e) {
            Logger.error(" Delete location fail ");
        }
        return false;
    }

}
