// Stands in for the video player screen cn.jzvd.VideoPlayActivity (JiaoZiVideoPlayer, not served):
// plays the "url" extra full screen with the platform's VideoView and titles the window with
// "title"; "imgUrl" and "id" are accepted and not used.
package cn.jzvd;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        VideoView video = new VideoView(this);
        video.setMediaController(new MediaController(this));
        setContentView(video);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            video.setVideoURI(Uri.parse(url));
            video.start();
        }
    }
}
