// The stand-in for the app's backend: the IM server's files, sent and fetched in chunks.
package cn.calnelor.mobile.backend;

import static cn.calnelor.mobile.backend.Backend.*;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;

/**
 * Chunk shaNum of shaCount of the file with that sha (SHA-1 of the whole file) is kept as FILES
 * "sha.shaNum"; once all are there they are joined, checked against the sha and kept as the file
 * "sha" (served whole by files/SHA). api/v1/im/file/download serves bytes start..end of it.
 */
final class ImFile {

    static void routes() {
        route(ImFile::upload, "api/v1/im/file/upload");
        route(ImFile::download, "api/v1/im/file/download");
    }

    static Object upload(Req r) throws Exception {
        String sha = r.s("sha");
        int num = r.i("shaNum", -1), count = r.i("shaCount", 0);
        if (sha == null || sha.contains("/") || num < 0 || num >= count || r.s("data") == null) return imFail("bad chunk");
        FILES.put(sha + "." + num, Base64.getDecoder().decode(r.s("data")));
        int received = 0;
        for (int i = 0; i < count; i++) if (FILES.containsKey(sha + "." + i)) received++;
        if (received == count && !FILES.containsKey(sha)) {
            ByteArrayOutputStream whole = new ByteArrayOutputStream();
            for (int i = 0; i < count; i++) whole.writeBytes(FILES.get(sha + "." + i));
            byte[] data = whole.toByteArray();
            if (!HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(data)).equals(sha)) {
                for (int i = 0; i < count; i++) FILES.remove(sha + "." + i);
                return imFail("sha mismatch");
            }
            FILES.put(sha, data);
            String name = r.s("name");
            arr("files").add(of("id", sha, "name", name == null ? sha : name, "size", data.length, "contentType", "application/octet-stream",
                    "userId", r.uid(), "url", r.base() + "/files/" + sha, "path", "/files/" + sha, "createTime", now()));
        }
        return im(of("sha", sha, "received", received, "count", count));
    }

    static Object download(Req r) {
        byte[] data = FILES.get(String.valueOf(r.s("sha")));
        if (data == null) return null;
        int start = (int) Math.min(data.length, Math.max(0, r.l("start", 0)));
        int end = (int) Math.min(data.length, Math.max(start, r.l("end", data.length)));
        return new Raw("application/octet-stream", Arrays.copyOfRange(data, start, end));
    }
}
