/*
 * Copies little-endian bytes into an object's public primitive fields and sizes such layouts.
 * Fields are read in name order, one after another with no padding, so field names set the byte
 * layout. Sizeof and BytesToObj both walk the same sorted field list, so they agree on both size
 * and order.
 */
package com.symera;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Java 对象与 C 结构体字节之间的转换: 取对象的非静态基本类型字段, 按字段名排序, 小端, 无对齐填充
 */
public class G {

    private static List<Field> structFields(Object obj) {
        List<Field> fields = new ArrayList<>();
        // getFields returns only public fields, inherited ones included.
        for (Field f : obj.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && f.getType().isPrimitive()) {
                fields.add(f);
            }
        }
        Field[] sorted = fields.toArray(new Field[fields.size()]);
        // Names compare as strings, so st_10_ would sort before st_2_; FrameInfo's st_0_width,
        // st_1_height and st_2_rate come out in that order.
        Arrays.sort(sorted, new Comparator<Field>() {
            @Override
            public int compare(Field a, Field b) {
                return a.getName().compareTo(b.getName());
            }
        });
        return Arrays.asList(sorted);
    }

    private static int sizeOf(Class<?> type) {
        if (type == long.class || type == double.class) {
            return 8;
        } else if (type == int.class || type == float.class) {
            return 4;
        } else if (type == short.class || type == char.class) {
            return 2;
        }
        // byte and boolean fall through to one byte.
        return 1;
    }

    /**
     * 结构体所占字节数
     */
    public static int Sizeof(Object obj) {
        // Example: FrameInfo has three ints, so its size is 12.
        int size = 0;
        for (Field f : structFields(obj)) {
            size += sizeOf(f.getType());
        }
        return size;
    }

    /**
     * 把结构体字节依次写入对象的字段
     */
    public static void BytesToObj(Object obj, byte[] data) {
        // The buffer's position advances with each get, so fields consume the bytes in sorted
        // order. Data shorter than Sizeof throws BufferUnderflowException, and any extra bytes are
        // ignored.
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        try {
            for (Field f : structFields(obj)) {
                Class<?> type = f.getType();
                if (type == int.class) {
                    f.setInt(obj, buf.getInt());
                } else if (type == long.class) {
                    f.setLong(obj, buf.getLong());
                } else if (type == short.class) {
                    f.setShort(obj, buf.getShort());
                } else if (type == char.class) {
                    f.setChar(obj, buf.getChar());
                } else if (type == float.class) {
                    f.setFloat(obj, buf.getFloat());
                } else if (type == double.class) {
                    f.setDouble(obj, buf.getDouble());
                } else if (type == boolean.class) {
                    // Any nonzero byte reads as true.
                    f.setBoolean(obj, buf.get() != 0);
                } else {
                    f.setByte(obj, buf.get());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
