package com.symera;

/**
 * 码流信息, 与解码库的 C 结构体一一对应 (字段按名称排序, 见 {@link G})
 */
public class FrameInfo {
    public int st_0_width;
    public int st_1_height;
    public int st_2_rate;
}
