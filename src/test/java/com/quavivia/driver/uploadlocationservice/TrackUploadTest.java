package com.quavivia.driver.uploadlocationservice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.protobuf.ExtensionRegistry;
import com.quavivia.bootstrap.UploadProcessDelegate;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.model.event.WebSocketOpenEvent;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.Jobs;
import com.quavivia.driver.server.StubServer;
import com.quavivia.driver.uploadlocationservice.socket.LocationService;
import com.weltario.network.socket.WebSocketListener;
import com.weltario.network.socket.WebSocketService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Job: on duty, the upload service sends each location fix to the stand-in's /lbs and gets it confirmed. */
@RunWith(RobolectricTestRunner.class)
public class TrackUploadTest {
    private static final String PHONE = "13800000001";
    private StubServer server;

    @Before
    public void setUp() {
        server = Jobs.connect();
    }

    @After
    public void tearDown() throws Exception {
        LocationService.getDefault().shutdown();
    }

    @Test
    public void onDutyFixIsUploadedOnLbsAndConfirmed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (UploadProcessDelegate.getInstance().getApplication() == null) {
            // What DriverApplication.onCreate does once the lead wires it.
            LocationManager2.init(app);
            UploadProcessDelegate.getInstance().onCreate(app);
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        UploadLocationsUtils.saveUploadConfig(login(), PHONE, "1", 15, true);

        UploadLocationsUtils.startService(app);
        Robolectric.buildService(UploadLocationsService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !UploadLocationsUtils.isWebSocketOpened(); i++) {
            Thread.sleep(100);
        }
        assertTrue("lbs socket open", UploadLocationsUtils.isWebSocketOpened());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("open event on the app's bus", EventBus.containDeadEvent(WebSocketOpenEvent.class));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.908722);
        fix.setLongitude(116.397499);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("upload confirmed", UploadLocationsUtils.getLastUploadTime() > 0);
    }

    /** The driver's token, from a LoginRequest on the api socket (the app's login screen is not in yet). */
    private static String login() throws Exception {
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        DriverService.registerAllExtensions(registry);
        BlockingQueue<ByteBuffer> replies = new LinkedBlockingQueue<>();
        WebSocketService socket = WebSocketService.create("ws://localhost:" + StubServer.configuredPort() + "/api", 10000);
        socket.setListener(new WebSocketListener() {
            public void onOpen() {
            }

            public void onMessage(ByteBuffer message) {
                replies.add(message);
            }

            public void onClose(int code, String reason, boolean remote) {
            }

            public void onError() {
            }
        });
        socket.start();
        socket.send(DriverService.BaseRequest.newBuilder()
                .setRequestType(DriverService.BaseRequest.RequestType.LoginRequest).setVersion("2.6")
                .setExtension(DriverService.LoginRequest.request, DriverService.LoginRequest.newBuilder()
                        .setUsername(PHONE).setPassword(StubServer.encrypt("123456")).build())
                .build().toByteArray());
        DriverService.BaseResponse reply = DriverService.BaseResponse.parseFrom(replies.poll(10, TimeUnit.SECONDS).array(), registry);
        socket.stop();
        return reply.getExtension(DriverService.LoginResponse.response).getResult().getDriverInfo().getToken();
    }
}
