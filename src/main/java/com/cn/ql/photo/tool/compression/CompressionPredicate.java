package com.cn.ql.photo.tool.compression;

/**
 * 压缩条件：返回 false 的路径不压缩，原文件直接回调。
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
