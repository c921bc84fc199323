/*
 * Serves as the common base for the app's screens: it makes the status bar translucent, registers
 * each instance with SCApplication, then hands control to the subclass through setUI. Subclasses
 * call setContentView from setUI, which wraps their layout in a shared frame holding a toolbar, a
 * right-hand text view and two right-hand image views. The title and right-icon helpers work only
 * after that call has filled those fields. It also offers shortcuts that build explicit intents
 * for starting activities. Its runtime permission flow has performRequestPermissions store a
 * request code and listener, which onRequestPermissionsResult later reports to.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.app.SCApplication;
import com.xx.servicecar.selectphoto.PermissionsResultListener;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.widget.CenteredToolbar;
import com.xx.servicecar.widget.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    public static final String TAG = BaseActivity.class.getSimpleName();
    // 系统状态栏管理器
    public SystemBarTintManager mBaseTintManager;
    /**
     * These views are looked up only in setContentView, so they stay null, and the title helpers
     * below would throw, until a subclass has called it.
     */
    CenteredToolbar toolbar;
    FrameLayout baseLayout;
    TextView tv_title_Right;
    ImageView iv_title_Right,iv_title_Right1;
    /**
     * Status bar height in pixels, measured in setContentView on API 19 and above; otherwise it
     * stays 0 and the top paddings that use it add nothing.
     */
    int barheight = 0;
    // 请求权限码
    private int mRequestCode;
    // 权限状态监听器
    private PermissionsResultListener mListener;

    /**
     * Called at the end of onCreate; implementations are expected to call setContentView here
     * before using the toolbar helpers.
     */
    public abstract void setUI(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 19 the status bar is made translucent with no tint, so content reaches under
        // it; setContentView later paints a colored view of the bar's height in that area.
        if (Build.VERSION.SDK_INT >= 19) {
            mBaseTintManager = new SystemBarTintManager(this);
            mBaseTintManager.setTranslucentStatus(this, true);
            mBaseTintManager.setStatusBarTintEnabled(false);
        }
        Log.i(TAG, this.getClass().getSimpleName());
        SCApplication.getInstance().addActivity(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Runs last, so the window and status bar settings above are already in place when the
        // subclass builds its views.
        setUI(savedInstanceState);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The requested layout is not set directly: the shared base layout becomes the content,
        // and the subclass layout is inflated into its base_layout frame at the end.
        super.setContentView(R.layout.activity_base);
        toolbar = (CenteredToolbar) findViewById(R.id.toolbar);
        baseLayout = (FrameLayout) findViewById(R.id.base_layout);
        tv_title_Right = (TextView) findViewById(R.id.tv_title_Right);
        iv_title_Right = (ImageView) findViewById(R.id.iv_title_Right);
        iv_title_Right1 = (ImageView) findViewById(R.id.iv_title_Right1);
        // Must follow the findViewById calls, since it installs the toolbar just found as the
        // action bar.
        initActionBar();
        if (Build.VERSION.SDK_INT >= 19) {
            barheight = BaseUtil.CheckStatusBarHeight(getApplicationContext());
            ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            int statusBarColor = getResources().getColor(R.color.style_color);
            View statusBarView = new View(this);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barheight);
            statusBarView.setBackgroundColor(statusBarColor);
            // The colored view is added to the window's content root with full width and barheight
            // height, filling the area under the translucent status bar.
            contentView.addView(statusBarView, lp);
        } else if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.style_color));
        }
        // Pushing the toolbar's content down by barheight keeps the title below the status bar;
        // with barheight 0 this has no effect.
        toolbar.setPadding(0, barheight, 0, 0);
        // Inflating with baseLayout as the root attaches the subclass views inside the frame below
        // the toolbar.
        View.inflate(this, layoutResID, baseLayout);
    }

    private void initActionBar() {
        setSupportActionBar(toolbar);
        // Shows the back arrow and the title; clicks on the arrow arrive as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
        getSupportActionBar().setElevation(0f);
    }

    public void setTitle(String str) {
        toolbar.setTitle(str);
    }

    @Override
    public void setTitle(int id) {
        toolbar.setTitle(id);
        toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * The argument is a color resource id used for the toolbar background; the title text is
     * always white and the back icon is set as well.
     */
    public void setTitleColors(int colors) {
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(colors));
        toolbar.setNavigationIcon(R.mipmap.icon_nav_back);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow hides the soft keyboard before finishing, and the item still goes on to
        // the superclass below.
        if (item.getItemId() == android.R.id.home) {
            BaseUtil.hintKb(BaseActivity.this);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public void setGoneTitle() {
        toolbar.setVisibility(View.GONE);
        // With the toolbar gone its status bar padding would be lost, so the same barheight
        // padding moves onto the content frame.
        baseLayout.setPadding(0, barheight, 0, 0);
    }

    public void setVisibelRightTv(String str) {
        tv_title_Right.setText(str);
        tv_title_Right.setVisibility(View.VISIBLE);
    }

    public void setVisibelRightTv(int id) {
        tv_title_Right.setText(id);
        tv_title_Right.setVisibility(View.VISIBLE);
    }

    /**
     * 允许右边的ImageView
     */
    public void setVisibelRightIv() {
        iv_title_Right.setVisibility(View.VISIBLE);
    }

    /**
     * 允许右边的ImageView
     */
    public void setVisibelRightIv(int res) {
        iv_title_Right.setVisibility(View.VISIBLE);
        iv_title_Right.setImageResource(res);
    }

    /**
     * 隐藏右边的ImageView
     */
    public void setGoneRightIv() {
        iv_title_Right.setVisibility(View.GONE);
    }
    /**
     * 允许右边的ImageView
     */
    public void setVisibelRightIv1() {
        iv_title_Right1.setVisibility(View.VISIBLE);
    }

    /**
     * 允许右边的ImageView
     */
    public void setVisibelRightIv1(int res) {
        iv_title_Right1.setVisibility(View.VISIBLE);
        iv_title_Right1.setImageResource(res);
    }
    /**
     * 隐藏右边的ImageView
     */
    public void setGoneRightIv1() {
        iv_title_Right1.setVisibility(View.GONE);
    }

    /**
     * Activity跳转方法
     *
     * @param cls activity类
     */
    public void startActivity(Class<?> cls) {
        // Explicit intents are built on the application context; the launch itself still goes
        // through this activity's startActivity.
        Intent intent = new Intent(getApplicationContext(), cls);
        startActivity(intent);
    }

    /**
     * Activity跳转方法
     *
     * @param cls    activity类
     * @param bundle bundle对象数据
     */
    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getApplicationContext(), cls);
        // A null bundle starts the target with no extras.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Activity跳转方法
     *
     * @param cls        activity类
     * @param bundleKey  Key数据
     * @param bundleName 数据
     */
    protected void startActivity(Class<?> cls, String bundleKey, String bundleName) {
        Intent intent = new Intent(getApplicationContext(), cls);
        intent.putExtra(bundleKey, bundleName);
        startActivity(intent);
    }
    protected void startActivity(Class<?> cls, String bundleKey, int defaultValue) {
        Intent intent = new Intent(getApplicationContext(), cls);
        intent.putExtra(bundleKey, defaultValue);
        startActivity(intent);
    }

    /**
     * Activity跳转结果方法
     *
     * @param cls    activity类
     * @param bundle bundle对象数据
     */
    protected void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getApplicationContext(), cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 执行请求权限操作
     *
     * @param permissions 权限String数组
     * @param requestCode 请求码
     * @param listener    权限状态监听器
     */
    protected void performRequestPermissions(String[] permissions, int requestCode, PermissionsResultListener listener) {
        // A null or empty permission array returns at once; nothing is stored and the listener is
        // never called.
        if (permissions == null || permissions.length < 1) return;
        // Request code and listener are kept for onRequestPermissionsResult; a later call
        // overwrites them, so only the most recent request is reported.
        mRequestCode = requestCode;
        this.mListener = listener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6.0 and above only permissions not yet granted are requested. If all were
            // granted already, or on older versions without runtime requests, the listener hears
            // granted at once with no system dialog.
            permissions = checkEachSelfPermission(permissions);
            if (permissions.length > 0)
                ActivityCompat.requestPermissions(this, permissions, mRequestCode);
            else
                if (mListener != null)
                    mListener.onPermissionGranted();
        } else {
            if (mListener != null)
                mListener.onPermissionGranted();
        }
    }

    /**
     * 检测每个权限是否已经授权
     */
    private String[] checkEachSelfPermission(String... permissions) {
        // Keeps input order; for two permissions where only the second is not yet granted, the
        // result holds just the second.
        List<String> requestPermissionsList = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                requestPermissionsList.add(permission);
        }
        return requestPermissionsList.toArray(new String[requestPermissionsList.size()]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored; mRequestCode is 0 until
        // performRequestPermissions sets it.
        if (requestCode == mRequestCode && mListener != null) {
            if (checkEachPermissionsGranted(grantResults))
                mListener.onPermissionGranted();
            else
                mListener.onPermissionDenied();
        }
    }

    /**
     * 检测每个权限是否被授权
     */
    private boolean checkEachPermissionsGranted(int[] grantResults) {
        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            // One denial makes the whole request denied. An empty grantResults array (a cancelled
            // request) yields false.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }
}
