/*
 * Joins raw 16-bit PCM files into one WAV file, in list order. The combined input size fills a
 * WavHeader, whose 44 bytes are written first, and then each input is copied after it. The result
 * is true only if every step completes; an IOException or a header of the wrong length gives
 * false.
 */
package com.quavivia.driver.audio;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class PcmToWav {

    public static boolean mergePcmToWav(List<String> inFilesList, String outFile){

        File[] inFiles = new File[inFilesList.size()];

        int filesaLenth = 0;

        for (int i=0;i < inFilesList.size();i++) {
            inFiles[i] = new File(inFilesList.get(i));

            // Sizes come from File.length() before any input is opened, so dataSize must equal the
            // number of bytes the copy loop writes later.
            filesaLenth = (int) (filesaLenth + inFiles[i].length());
        }

        WavHeader wavHeader = new WavHeader();

        // For example, inputs of 16000 and 32000 bytes give dataSize 48000 and chunkSize 48000 +
        // 44 - 8 = 48036.
        wavHeader.chunkSize = filesaLenth + 44 - 8;//文件总长度，去丢前面8个字符。
        wavHeader.subchunk1Size = 16;
        wavHeader.bitsPerSample = 16;//量化位数，因为pcm数据是16位，所以是16。
        wavHeader.numChannels = 2; //声道数，双声道
        wavHeader.audioFormat = 1;  //音频格式。WAVE_FORMAT_PCM:1 表示内存中的PCM码；其他表示有压缩的格式
        wavHeader.sampleRate = 8000;//录音采样率
        // With two channels of 2 bytes each, blockAlign is 4, so byteRate is 4 * 8000 = 32000
        // bytes per second.
        wavHeader.blockAlign = (short) (wavHeader.numChannels * wavHeader.bitsPerSample / 8);// 一个采样所占字节
        wavHeader.byteRate = wavHeader.blockAlign * wavHeader.sampleRate;//波顿率
        wavHeader.dataSize = filesaLenth;//数据大小。
        byte[] bytes = new byte[44];
        try {
            bytes = wavHeader.toBytes();
        } catch (IOException e) {
            Log.e("PcmToWav",e.getMessage());
            return false;
        }
        if (bytes.length != 44) {
            return false;
        }

        File file = new File(outFile);
        if (file.exists()) {
            file.delete();//先删除目标文件.
        }

        OutputStream fileOuputStream = null;
        InputStream inputStream = null;
        try {
            byte buffer[] = new byte[1024 * 4];
            int size = 0;
            fileOuputStream = new BufferedOutputStream(new FileOutputStream(outFile));
            fileOuputStream.write(bytes, 0, bytes.length);
            for (int j = 0; j < inFiles.length; j++) {
                // An input that cannot be opened throws FileNotFoundException, which is an
                // IOException, so the method returns false after the header and any earlier inputs
                // have been written.
                inputStream = new BufferedInputStream(new FileInputStream(inFiles[j]));
                // 结束循环条件，读到输入文件尾端

                while ((size = inputStream.read(buffer)) != -1) {
                    fileOuputStream.write(buffer, 0, size);
                }
                inputStream.close();
                // Setting each stream to null after it closes keeps the finally block from closing
                // it a second time.
                inputStream = null;
            }
            fileOuputStream.close();
            fileOuputStream = null;

        } catch (IOException e) {
            e.getMessage();
            return false;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(fileOuputStream);
        }
        return true;
    }

    /**
     * Accepts null and swallows IOException, so cleanup in finally cannot replace the method's
     * return value.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
