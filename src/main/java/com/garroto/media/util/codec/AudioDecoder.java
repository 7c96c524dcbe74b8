/*
 * Decodes A-law bytes to 16-bit PCM through a 256-entry lookup table that create() fills and
 * close() drops; decode() fails until create() has run.
 */
package com.garroto.media.util.codec;

/**
 * G.711 A 律解码, 8kHz 单声道, 每字节一个 16 位采样
 */
public class AudioDecoder {

    private short[] mTable;

    public void create() {
        mTable = new short[256];
        for (int i = 0; i < 256; i++) {
            mTable[i] = alaw2linear((byte) i);
        }
    }

    /**
     * @param outLen 传入 pcm 可用长度, 返回解码出的采样数
     * @return 0 成功, -1 未创建或 pcm 空间不足
     */
    public int decode(byte[] in, int off, int len, short[] pcm, int pcmOff, int[] outLen) {
        // outLen[0] holds the caller's stated space and caps len, and pcmOff + len must also fit
        // in pcm.
        if (mTable == null || len < 0 || len > outLen[0] || pcmOff + len > pcm.length) {
            return -1;
        }
        for (int i = 0; i < len; i++) {
            // Masking with 0xFF turns the signed byte into a 0..255 table index.
            pcm[pcmOff + i] = mTable[in[off + i] & 0xFF];
        }
        outLen[0] = len;
        return 0;
    }

    public void close() {
        mTable = null;
    }

    private static short alaw2linear(byte code) {
        int a = (code ^ 0x55) & 0xFF;
        int t = (a & 0x0F) << 4;
        int seg = (a & 0x70) >> 4;
        switch (seg) {
            case 0:
                t += 8;
                break;
            case 1:
                t += 0x108;
                break;
            default:
                t += 0x108;
                t <<= seg - 1;
                break;
        }
        // Trace: code 0xD5 gives a = 0x80, t = 0, segment 0, then 8; code 0x55 gives -8.
        return (short) ((a & 0x80) != 0 ? t : -t);
    }
}
