/*
 * Hosts the video square screen. onCreate places a new VideoGroundPageFragment in the
 * R.id.fragment container and sets the title. The back button finishes the activity and the upload
 * view opens VideoUploadActivity.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;

public class VideoGroundActivity extends BaseActivity {

  @BindView(R.id.title_tv)
  TextView titleTv;

  @Override protected void initData() {

  }

  @Override
  protected void setupInjector() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    VideoGroundPageFragment videoGroundPageFragment=new VideoGroundPageFragment();
    FragmentManager fragmentManager=getSupportFragmentManager();
    FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
    // replace removes any fragment already in the container, such as one restored after
    // recreation, before adding the new one.
    fragmentTransaction.replace(R.id.fragment,videoGroundPageFragment).commit();
    titleTv.setText("视频广场");
  }

  @OnClick({R.id.back_btn,R.id.tv_upload})
  public void onViewClicked(View view) {
    // Both bound views share this handler and are told apart only by their view id.
    switch (view.getId()){
      case R.id.back_btn:
        finishActivity();
        break;
      case R.id.tv_upload:
        openActivity(VideoUploadActivity.class);
        break;
    }
  }

  @Override
  protected int setRootViewId() {
    return R.layout.activity_video_ground;
  }
}
