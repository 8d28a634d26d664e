package com.quavivia.driver.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Records the trip from the microphone. The PCM goes to a temporary file while recording, and
 * stopRecording turns it into the WAV file that AudioFileNamer names, in the format PcmToWav
 * writes (8000 Hz, 16 bit, stereo). One recording at a time: prepare, start, stopRecording,
 * releaseRecorder, after which the manager is ready for the next one.
 */
public class AudioRecordManager {
    private static final String TAG = "AudioRecorder";
    private static final int SAMPLE_RATE = 8000;
    private static final int CHANNELS = AudioFormat.CHANNEL_IN_STEREO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private static AudioRecordManager instance;

    private AudioRecord audioRecord;
    private int bufferSize;
    private volatile AudioStatus status = AudioStatus.STATUS_NO_READY;
    private String fileName;
    private String orderId;
    private Thread recordThread;

    private AudioRecordManager() {
    }

    /**
     * The one manager of the app. The context is not needed (the files go to external storage),
     * so callers pass null.
     */
    public static synchronized AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }

    public AudioStatus getStatus() {
        return status;
    }

    /**
     * Opens the microphone for a recording saved as AudioFileNamer.getFilePath(fileName).
     */
    @SuppressLint("MissingPermission")
    public void prepare(String fileName, String orderId) {
        this.fileName = fileName;
        this.orderId = orderId;
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNELS, ENCODING);
        if (bufferSize <= 0) {
            bufferSize = SAMPLE_RATE * 4;
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNELS, ENCODING, bufferSize);
        status = AudioStatus.STATUS_READY;
    }

    public void start() {
        if (status != AudioStatus.STATUS_READY) {
            Log.e(TAG, "start without prepare, status " + status);
            return;
        }
        final File pcmFile = getPcmFile();
        pcmFile.getParentFile().mkdirs();
        audioRecord.startRecording();
        status = AudioStatus.STATUS_START;
        Log.d(TAG, "recording order " + orderId + " to " + fileName);
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writePcm(pcmFile);
            }
        });
        recordThread.start();
    }

    private void writePcm(File pcmFile) {
        byte[] buffer = new byte[bufferSize];
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(pcmFile))) {
            while (status == AudioStatus.STATUS_START) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "writing " + pcmFile, e);
        }
    }

    /**
     * Ends the recording and writes the WAV file. Does nothing when no recording runs.
     */
    public void stopRecording() {
        if (status != AudioStatus.STATUS_START) {
            return;
        }
        status = AudioStatus.STATUS_STOP;
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        File pcmFile = getPcmFile();
        PcmToWav.mergePcmToWav(Collections.singletonList(pcmFile.getPath()), AudioFileNamer.getFilePath(fileName));
        pcmFile.delete();
    }

    /**
     * Frees the microphone; the next recording starts again from prepare.
     */
    public void releaseRecorder() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        status = AudioStatus.STATUS_NO_READY;
    }

    private File getPcmFile() {
        return new File(AudioFileNamer.getFilePath(fileName) + ".pcm");
    }
}
