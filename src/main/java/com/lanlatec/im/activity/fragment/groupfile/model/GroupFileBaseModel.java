/*
 * Supplies the lists shown for group files, either from the server search in IMEngine or from the
 * local chat database, and turns both into GroupFileItem rows. Server results keep their own
 * validity period and are then matched against local file records by sha to attach a local path
 * and an image size flag. Chat results are built on a background task from a session's file, image
 * and video messages, filtered by name and sorted newest first, with a fixed seven-day validity.
 * Both paths compute a day count until expiry and a display string for the send time.
 */
package com.lanlatec.im.activity.fragment.groupfile.model;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.selvono.xsimple.DefaultDateFormat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solsavan.database.XDbManager;
import com.solsavan.database.table.FileRecord;
import com.solsavan.entity.GroupFIleEntity;
import com.solsavan.entity.GroupFile;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.IMEngine;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GroupFileBaseModel implements IGroupFileModel {
    private Context mContext;
    /**
     * Seven days in milliseconds (1000 × 3600 × 24 × 7 = 604,800,000), used as the validity period
     * of every chat file.
     */
    private long MaxOverdue = 1000L * 3600 * 24 * 7;

    public GroupFileBaseModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void loadGroupFile(GroupFIleEntity entity, final IMEngine.IMCallback<List<GroupFileItem>, String> callback) {
        IMEngine.getInstance(mContext).seachGroupFile(entity, new IMEngine.IMCallback<List<GroupFile.FileListBean>, String>() {
            @Override
            public void sendSuccess(List<GroupFile.FileListBean> files) {
                // An empty or null server list is reported as success with an empty list, not as a
                // failure.
                if (null == files || files.isEmpty()) {
                    callback.sendSuccess(new ArrayList<GroupFileItem>());
                    return;
                }
                List<GroupFileItem> fileItems = buildGroupFileItem(files);
                callback.sendSuccess(fileItems);
            }

            @Override
            public void sendFail(String error) {
                callback.sendFail(error);
            }
        });
    }

    @Override
    public void loadChatFile(final Long SessionId, final String fileType, final String FilterWords, final IMEngine.IMCallback<List<GroupFileItem>, String> callback) {
        new AsyncTask<String, String, List<GroupFileItem>>() {
            @Override
            protected List<GroupFileItem> doInBackground(String... params) {
                IMChat session = IMEngine.getInstance(mContext).getDbManager().getChat(SessionId.longValue());
                // A missing session yields null, which onPostExecute turns into sendFail with an
                // empty message.
                if (null == session) return null;

                List<IMMessage> msgs = session.getIMMessages();

                List<IMFileInfo> files = new ArrayList<>();
                List<IMFileInfo> images = new ArrayList<>();
                for (IMMessage msg : msgs) {
                    if ("IM_file".equals(msg.getContentType())
                            || "IM_img".equals(msg.getContentType())
                            || "IM_video".equals(msg.getContentType())) {

                        // Each message's file record is looked up by its file id; records that are
                        // missing or fail the name filter are dropped, and images and videos share
                        // one list.
                        IMFileInfo fileInfo = IMEngine.getInstance(mContext).getDbManager().getIMFileInfo(msg.getFId());
                        if (isFilterFile(FilterWords, fileInfo)) {
                            if ("IM_file".equals(msg.getContentType())) {
                                files.add(fileInfo);
                            } else if ("IM_img".equals(msg.getContentType())
                                    || "IM_video".equals(msg.getContentType())) {
                                images.add(fileInfo);
                            }
                        }
                    }


                }
                Comparator<IMFileInfo> comparator = new Comparator<IMFileInfo>() {
                    @Override
                    public int compare(IMFileInfo lhs, IMFileInfo rhs) {
                        // Orders by send/receive time in descending order so the newest file comes
                        // first; comparing instead of subtracting avoids narrowing a long
                        // difference to int.
                        return rhs.getSe_ReTime() > lhs.getSe_ReTime() ? 1 : (rhs.getSe_ReTime() < lhs.getSe_ReTime() ? -1 : 0);
                    }
                };
                if ("file".equals(fileType)) {
                    Collections.sort(files, comparator);
                    return buildChatFileItem(files);
                } else if ("image".equals(fileType)) {
                    Collections.sort(images, comparator);
                    return buildChatFileItem(images);
                }
                // Any fileType other than "file" or "image" also returns null and so reports
                // failure.
                return null;
            }

            @Override
            protected void onPostExecute(List<GroupFileItem> result) {
                super.onPostExecute(result);
                if (null == result) {
                    callback.sendFail("");
                    return;
                }
                callback.sendSuccess(result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    private boolean isFilterFile(String FilterWords, IMFileInfo info) {
        if (null == info) return false;
        // A null filter keeps every file; otherwise the match is a case-sensitive substring test
        // on the name, so an empty filter also keeps everything.
        if (null == FilterWords) return true;
        return info.getName().contains(FilterWords);
    }


    private List<GroupFileItem> buildChatFileItem(List<IMFileInfo> files) {
        List<GroupFileItem> fileItems = new ArrayList<>();
        for (IMFileInfo file : files) {
            if (null == file) continue;
            GroupFileItem fileItem = new GroupFileItem();
            fileItem.setExtension(file.getType());
            fileItem.setFileName(file.getName());
            fileItem.setSha(file.getSha());
            fileItem.setFileSize(file.getSize());
            // The file id's string form is parsed as an int, so an id beyond the int range makes
            // parseInt throw inside the background task.
            fileItem.setId(Integer.parseInt(file.getFId().toString()));
            fileItem.setSender(file.getSenderName());
            fileItem.setSenderId(file.getSendId());
            fileItem.setValidityTime(MaxOverdue);
            fileItem.setSenderTime(file.getSe_ReTime());
            // Expiry is the send time plus the fixed seven days; a file sent two days ago
            // therefore has about five days left.
            fileItem.setValidityTimes(formetValidityTime(MaxOverdue + file.getSe_ReTime()));
            fileItem.setSenderTimes(new GroupFileDateFormat().format(file.getSe_ReTime()));
            //上下传后设置本地文件路径
            fileItem.setFilePath(file.getPath());
            fileItem.setVideoTime(file.getTime());
            fileItems.add(fileItem);
        }
        return fileItems;
    }

    private List<GroupFileItem> buildGroupFileItem(List<GroupFile.FileListBean> files) {
        List<GroupFileItem> fileItems = new ArrayList<>();
        for (GroupFile.FileListBean fileListBean : files) {
            if (null == fileListBean) continue;
            GroupFileItem fileItem = new GroupFileItem();
            fileItem.setExtension(fileListBean.getExtension());
            fileItem.setFileName(fileListBean.getFileName());
            // The bean's file path value is stored as the sha; setLocalPath uses this same value
            // to find local file records.
            fileItem.setSha(fileListBean.getFilePath());
            fileItem.setFileSize(fileListBean.getFileSize());
            fileItem.setId(fileListBean.getId());
            fileItem.setSender(fileListBean.getSender());
            fileItem.setSenderId(fileListBean.getSenderId());
            fileItem.setValidityTime(fileListBean.getValidityTime());
            fileItem.setSenderTime(fileListBean.getSenderTime());
            // Server files expire at their send time plus their own validity period.
            fileItem.setValidityTimes(formetValidityTime(fileListBean.getValidityTime() + fileListBean.getSenderTime()));
            fileItem.setSenderTimes(new GroupFileDateFormat().format(fileListBean.getSenderTime()));
            //设置本地下载后文件路径
            setLocalPath(fileListBean, fileItem);
            fileItems.add(fileItem);
        }
        return fileItems;
    }

    /**
     * 设置本地文件路径
     */
    private void setLocalPath(GroupFile.FileListBean fileListBean, GroupFileItem fileItem) {
        String extension = fileListBean.getExtension();
        String sha = fileListBean.getFilePath();
        // A record counts only if its local path is non-empty and the file still exists on disk.
        List<FileRecord> data = XDbManager.getInstance(mContext).loadFileRecordBySha(sha, 1);
        if (null == data || data.isEmpty()) return;
        for (int i = 0; i < data.size(); i++) {
            FileRecord record = data.get(i);
            if (record == null) continue;
            String path = record.getLocalPath();
            //如果本地不存在,不显示
            if (TextUtils.isEmpty(path) || !new File(path).exists()) continue;
            // Each qualifying record overwrites the path, so among several records the last one
            // wins unless a record with value 1 returns first.
            fileItem.setFilePath(path);
            // A record with value 1 ends the search, and a picture found this way is marked as the
            // large version.
            if (record.getDownOrUpload() == 1) {
                //本机上传返回
                if (isPicture(extension)) {
                    //str_download_size_l大图;
                    fileItem.setSpecification("l");
                }
                return;
            }
            //下载判断
            if (isPicture(extension)) {
                String parameter = record.getParameter();
                try {
                    Map<String, String> parmap = jsonToMap(parameter);
                    if (parmap.containsKey("size")) {
                        String size = parmap.get("size");
                        // "l" always sets the large flag, while "s" is set only if no size is
                        // recorded yet, so a thumbnail never replaces an earlier large mark;
                        // parameter JSON that fails to parse is skipped by the empty catch.
                        if ("l".equalsIgnoreCase(size)) {
                            //str_download_size_l大图;
                            fileItem.setSpecification("l");
                        }
                        if ("s".equalsIgnoreCase(size) && TextUtils.isEmpty(fileItem.getSpecification())) {
                            //str_download_size_s 缩略图
                            fileItem.setSpecification("s");
                        }
                    }

                } catch (Exception e) {
                }
            }


        }
    }

    private Map<String, String> jsonToMap(String json) throws Exception {
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    private boolean isPicture(String extension) {
        if (TextUtils.isEmpty(extension)) return false;
        // Only jpg, jpeg and png count as pictures, compared case-insensitively.
        return extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("png");
    }


    /***
     * 小于当前时间,显示已过期,天内为0,天以上为实际时间
     */
    private int formetValidityTime(long ValidityTime) {
        // Returns -1 for an expiry already past, 0 when it falls later today, and otherwise the
        // number of calendar days between today's midnight and the expiry day's midnight. Example:
        // for an expiry tomorrow at 15:00, both times are cut to midnight and the result is 1.
        if (ValidityTime < System.currentTimeMillis()) {
            //已过期
            return -1;
        }
        // The literal 00:00:00 in the pattern makes format-then-parse truncate a time to local
        // midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        long zero = 0;
        try {
            zero = sdf.parse(sdf.format(System.currentTimeMillis())).getTime();
        } catch (ParseException e) {
        }
        if (zero < ValidityTime && ValidityTime < zero + 1000L * 3600 * 24) {
            ///天内
            return 0;
        }
        long mValidityTime;
        try {
            mValidityTime = sdf.parse(sdf.format(ValidityTime)).getTime();
        } catch (ParseException e) {
            mValidityTime = 0;
        }
        long interval = (mValidityTime - zero) / (1000L * 3600 * 24);

        return new Long(interval).intValue();
    }

    class GroupFileDateFormat extends DefaultDateFormat {

        @Override
        protected String format(long time, TimeRange mTimeRange) {
            Date date = new Date(time);
            String formatString = super.format(time, mTimeRange);

            // Times in the one-minute, ten-minute, morning and afternoon ranges are shown as hour
            // and minute without a leading zero, such as 9:05; other ranges keep the parent's
            // text.
            if (mTimeRange == TimeRange.OneMin || mTimeRange == TimeRange.TenMin || mTimeRange == TimeRange.Morning || mTimeRange == TimeRange.Afternoon) {
                //如果为分钟,或者小时,显示H:mm
                formatString = new SimpleDateFormat("H:mm", Locale.getDefault()).format(date);

            }
            return formatString;
        }
    }


}
