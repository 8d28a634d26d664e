/*
 * Holds the fields of a 44-byte WAV header and serializes them in file order. Every multi-byte
 * number is written little-endian by the private writers. Callers set the numeric fields before
 * toBytes, while the four-character ids come prefilled.
 */
package com.quavivia.driver.audio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WavHeader {

    public final char[] riffId = {'R','I','F','F'}; // RIFF

    public int chunkSize;//文件总大小
    public char[] waveId = {'W','A','V','E'}; //WAVE
    public char[] fmtId = {'f', 'm', 't', ' '}; //fmt

    public int subchunk1Size; // fmt块大小
    public short audioFormat; // 格式种类（值为1时，表示数据为线性PCM码）
    public short numChannels; // 通道数
    public int sampleRate; // 采样率
    public int byteRate; // 每秒数据字节数

    public short blockAlign; // 每次采样的数据字节数
    public short bitsPerSample; // 每个采样点的位数

    public char[] dataId ={'d', 'a', 't', 'a'};
    public int dataSize; // 数据大小

    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream bb = new ByteArrayOutputStream();

        // WAV文件使用little-endian字节序
        writeChars(bb, riffId);
        // Four 4-byte ids, five ints and four shorts make 16 + 20 + 8 = 44 bytes, which is the
        // length PcmToWav checks for.
        writeInt(bb, chunkSize);
        writeChars(bb, waveId);
        writeChars(bb, fmtId);
        writeInt(bb, subchunk1Size);
        writeShort(bb, audioFormat);
        writeShort(bb, numChannels);
        writeInt(bb, sampleRate);
        writeInt(bb, byteRate);
        writeShort(bb, blockAlign);
        writeShort(bb, bitsPerSample);
        writeChars(bb,dataId);
        writeInt(bb, dataSize);
        bb.flush();

        byte[] data = bb.toByteArray();
        bb.close();
        return data;
    }

    private void writeShort(ByteArrayOutputStream bb, int s) throws IOException {
        // The low byte goes first; for example, 16 (0x0010) is written as 0x10 then 0x00.
        byte lowByte = (byte) s;
        byte highByte = (byte) (s >> 8);
        bb.write(lowByte);
        bb.write(highByte);
    }

    private void writeInt(ByteArrayOutputStream bb, int value) throws IOException {
        // Each shift moves the next byte into the low 8 bits, which the cast keeps; for example,
        // 32000 (0x00007D00) becomes 00 7D 00 00.
        byte byte0 = (byte) value;
        byte byte1 = (byte) (value >> 8);
        byte byte2 = (byte) (value >> 16);
        byte byte3 = (byte) (value >> 24);
        bb.write(byte0);
        bb.write(byte1);
        bb.write(byte2);
        bb.write(byte3);
    }

    private void writeChars(ByteArrayOutputStream bb, char[] chars) {
        for (char cc : chars) {
            // ByteArrayOutputStream.write keeps only the low 8 bits of each char, which is enough
            // for these ASCII letters.
            bb.write(cc);
        }
    }
}
