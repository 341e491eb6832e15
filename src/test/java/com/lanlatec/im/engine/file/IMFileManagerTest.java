/*
 * Checks that a file sent in a chat reaches its receiver byte for byte after chunked upload and
 * download. Each test starts the shared backend against the Robolectric application and stops it
 * afterwards. The test logs in as the sender and sends a file message to u1002. It then logs in as
 * the receiver, pulls the message and reads its file info. Finally it downloads by sha and size
 * into a new path, counting loading callbacks until success or failure fills a flag.
 */
package com.lanlatec.im.engine.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.calnelor.mobile.backend.Backend;

import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.IMEngineTest;
import com.lorrilin.router.RouterCallback;
import com.solsavan.entity.FileSubPackage;
import com.solsavan.entity.MemEntity;
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

/** A file sent in a chat goes up to the IM server in chunks and comes down to the receiver equal. */
@RunWith(RobolectricTestRunner.class)
public class IMFileManagerTest {
    private Application app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        IMEngineTest.startBackend(app);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void aSentFileGoesUpAndComesDownInChunks() throws Exception {
        // Two full chunks plus 1000 bytes, so the file splits into 2 full chunks and 1 partial
        // one. The final check therefore expects 3 loading callbacks.
        byte[] data = new byte[IMFileManager.CHUNK_SIZE * 2 + 1000];
        // A fixed seed gives the same bytes on every run, so a failing comparison can be
        // reproduced.
        new Random(7).nextBytes(data);
        File file = new File(app.getFilesDir(), "report.bin");
        Files.write(file.toPath(), data);

        IMEngineTest.login(app, "zhangsan");
        final AtomicReference<RouterCallback.Result> sent = new AtomicReference<>();
        IMEngine.getInstance(app).multipleSendMessage(app, Collections.singletonList(new MemEntity("u1002", "lisi", 0)),
                Collections.singletonList(new IMEngine.SendMsgItem("IM_file", file.getPath())), false, new RouterCallback() {
                    @Override
                    public void callback(Result result) {
                        sent.set(result);
                    }
                });
        // The result's message is passed as the assertion text, so a failed send shows why. Code 0
        // is success.
        assertEquals(IMEngineTest.await(sent).getMsg(), 0, sent.get().getCode());

        // The same app switches user, so the pull below sees what was sent to u1002.
        IMEngineTest.login(app, "lisi");
        List<IMMessage> received = IMEngineTest.pull(app);
        // Only one message was sent, so the first pulled one carries the file.
        IMFileInfo info = received.get(0).getIMFileInfo();
        assertEquals("report.bin", info.getName());

        // The copy goes under recv/ so it can't overwrite the source file it is compared with.
        final File copy = new File(app.getFilesDir(), "recv/report.bin");
        final List<Long> chunks = new ArrayList<>();
        // Stays null until one of the two end callbacks sets it. True means success and false
        // means failure.
        final AtomicReference<Boolean> done = new AtomicReference<>();
        IMFileManager.getImFileManager(app).singDownLoadImFile(new DoInitSubPackage().setSha(info.getSha())
                .setSize(info.getSize()).setLocalPath(copy.getPath()), new SingNetFileTransferListener() {
            @Override
            public void onFileTransferLoading(FileSubPackage fileSubPackage) {
                // Each loading callback adds its chunk position; only the number of entries is
                // asserted.
                chunks.add(fileSubPackage.getPos());
            }

            @Override
            public void onFileTransferSuccess(FileSubPackage fileSubPackage) {
                done.set(true);
            }

            @Override
            public void onFileTransferFailed(FileSubPackage fileSubPackage) {
                done.set(false);
            }
        });
        assertTrue(IMEngineTest.await(done));
        assertArrayEquals(data, Files.readAllBytes(copy.toPath()));
        assertEquals(3, chunks.size());
    }
}
