/*
 * Turns a URL into a file name: the lowercase hex MD5 of the URL's bytes plus the path's extension
 * when it is only letters and digits; if MD5 is unavailable, a sanitized, truncated copy of the
 * URL is used.
 */
package com.evnonor.internet_hospital_doctor.common.manager;

import android.net.Uri;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件名生成类
 */
public class FileNameGenerator {

    /**
     * 根据URL生成安全的文件名（带原文件后缀）
     * @param url 完整URL地址
     * @return 保留原后缀的安全文件名，如"a1b2c3d4.pdf"
     */
    public static String generateFileNameFromUrl(String url) {
        try {
            // 生成文件名主体
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(url.getBytes());
            byte[] digest = md.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                // 0xFF & b treats the byte as unsigned; single-digit results are zero-padded, so
                // 0x0a becomes "0a" and the 16-byte digest gives 32 characters.
                String hex = Integer.toHexString(0xFF & b);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }

            // 提取原文件后缀
            String extension = getFileExtensionFromUrl(url);

            // 组合最终文件名
            return hexString.toString() + (extension.isEmpty() ? "" : "." + extension);

        } catch (NoSuchAlgorithmException e) {
            // 备用方案：使用清理后的完整URL作为文件名
            return generateFallbackFileName(url);
        }
    }

    /**
     * 从URL提取有效文件后缀
     * @param url 文件URL
     * @return 文件后缀名（无点号），无后缀返回空字符串
     */
    private static String getFileExtensionFromUrl(String url) {
        // 使用Uri工具解析路径
        String path = Uri.parse(url).getPath();

        // 处理空路径情况
        if (path == null || path.isEmpty()) {
            return "";
        }

        // 查找最后一个点号的位置
        int dotIndex = path.lastIndexOf('.');
        // Only the URI path is searched, so a query such as ?v=1.2 is ignored; for "/a.b/file" the
        // text after the dot is "b/file", which fails the letters-and-digits check and gives no
        // extension.
        if (dotIndex == -1) {
            return ""; // 无后缀
        }

        // 提取潜在后缀
        String extension = path.substring(dotIndex + 1);

        // 验证后缀有效性（仅允许字母数字组合）
        return extension.matches("[a-zA-Z0-9]+") ? extension : "";
    }

    /**
     * 备用文件名生成方案（当MD5计算失败时使用）
     */
    private static String generateFallbackFileName(String url) {
        // 替换非法字符并截断过长URL
        String sanitized = url.replaceAll("[^a-zA-Z0-9.-]", "_");
        // Letters, digits, dots and hyphens are kept and everything else becomes '_', then the
        // result is cut to at most 64 characters.
        return sanitized.substring(0, Math.min(sanitized.length(), 64));
    }
}
