/*
 * Guesses a text file's charset. It reads either its first three bytes or the whole file, then
 * checks for a UTF-8 or UTF-16 byte order mark. With the whole file, it also tries a strict UTF-8
 * decode. Anything else is reported as GBK.
 */
package com.galdanex.access.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * Tells the charset of a text file.
 */
public class EncodeUtil {

    /**
     * "UTF-8" for a file with the UTF-8 mark or, when readWhole is set, whose bytes all read as
     * UTF-8; "UTF-16LE"/"UTF-16BE" by their marks; else "GBK".
     */
    public static String getEncode(String path, boolean readWhole) throws IOException {
        byte[] data;
        try (InputStream in = new FileInputStream(path)) {
            // The three-byte head holds the longest mark checked below.
            data = readWhole ? readAll(in) : readHead(in);
        }
        if (data.length >= 3 && (data[0] & 0xff) == 0xEF && (data[1] & 0xff) == 0xBB && (data[2] & 0xff) == 0xBF) {
            return "UTF-8";
        }
        if (data.length >= 2 && (data[0] & 0xff) == 0xFF && (data[1] & 0xff) == 0xFE) {
            return "UTF-16LE";
        }
        if (data.length >= 2 && (data[0] & 0xff) == 0xFE && (data[1] & 0xff) == 0xFF) {
            return "UTF-16BE";
        }
        // Without the whole file there is nothing to test further, so a file with no mark falls
        // back to GBK.
        if (!readWhole) {
            return "GBK";
        }
        try {
            // REPORT makes the decoder throw on any invalid or unmappable sequence instead of
            // replacing it. So a pure ASCII file, or an empty one, counts as UTF-8.
            StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(data));
            return "UTF-8";
        } catch (CharacterCodingException e) {
            return "GBK";
        }
    }

    private static byte[] readHead(InputStream in) throws IOException {
        byte[] head = new byte[3];
        // A short file yields fewer than three bytes, and an empty one yields -1. copyOf trims the
        // array so the length checks see only real bytes.
        int n = in.read(head);
        return n <= 0 ? new byte[0] : java.util.Arrays.copyOf(head, n);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
