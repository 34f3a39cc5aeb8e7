/*
 * Presents a share sheet for a theme preview image and hands the file to a chosen social app. The
 * constructor only stores the context and the path. onCreate inflates the layout, and initView
 * wires the buttons, showing the WeChat, LINE and WhatsApp entries only when those packages are
 * installed. A click goes to one open helper, which builds an ACTION_SEND intent through
 * makeShareIntent and targets one package; then the dialog dismisses. Launch failures in every
 * path are caught and dropped, so a missing app or activity ends silently with the dialog closed.
 */
package com.midenix.theme.utils;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.midenix.theme.black.R;

import java.io.File;
import java.util.List;

/**
 * <pre>
 *     description : 主题预览的分享框
 * </pre>
 */
public class ShareDialog extends AlertDialog implements View.OnClickListener {

    private Context mContext;
    private LinearLayout mFacebook;
    private LinearLayout mWechat;
    private LinearLayout mLine;
    private LinearLayout mWhatsapp;
    /**
     * Path of the image to share; an empty path or a file that does not exist makes
     * makeShareIntent fall back to a text-only share.
     */
    private String mSharePath;

    public ShareDialog(Context context, String path) {
        super(context);
        mContext = context;
        mSharePath = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_dialog);
        initView();
    }

    public void initView() {
        mFacebook = (LinearLayout) findViewById(R.id.share_facebook_layout);
        mWechat = (LinearLayout) findViewById(R.id.share_wechat_layout);
        mLine = (LinearLayout) findViewById(R.id.share_line_layout);
        mWhatsapp = (LinearLayout) findViewById(R.id.share_whatsapp_layout);

        // Facebook is wired unconditionally because openFaceBook falls back to a browser page when
        // the app is absent.
        mFacebook.setOnClickListener(this);

        //检测是否安装微信,有则显示微信按钮
        if (ThemeUtils.isApkInstalled(mContext, ThemeUtils.PKGNAME_WECHAT)) {
            // The remaining entries get a listener and become visible only when their package is
            // installed, so a tap can only target an app that exists.
            mWechat.setOnClickListener(this);
            mWechat.setVisibility(View.VISIBLE);
        }

        //检测是否安装LINE,有则显示LINE按钮
        if (ThemeUtils.isApkInstalled(mContext, ThemeUtils.PKGNAME_LINE)) {
            mLine.setOnClickListener(this);
            mLine.setVisibility(View.VISIBLE);
        }

        //检测是否安装WhatsApp,有则显示WhatsApp按钮
        if (ThemeUtils.isApkInstalled(mContext, ThemeUtils.PKGNAME_WHATSAPP)) {
            mWhatsapp.setOnClickListener(this);
            mWhatsapp.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Each recognised button shares and then dismisses; any other view id falls through to
        // default and leaves the dialog open.
        switch (v.getId()) {
            case R.id.share_facebook_layout:
                openFaceBook(mContext, mSharePath);
                dismiss();
                break;
            case R.id.share_wechat_layout:
                openWechatFriends(mContext, mSharePath);
                dismiss();
                break;
            case R.id.share_line_layout:
                openLineFriends(mContext, mSharePath);
                dismiss();
                break;
            case R.id.share_whatsapp_layout:
                openWhatsAppFriends(mContext, mSharePath);
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Shares straight into the Facebook app when it is installed; otherwise it opens the page URL
     * with whatever handles ACTION_VIEW. The NEW_TASK flag lets that launch work even when the
     * context is not an activity.
     */
    private void openFaceBook(Context context, String sharePath) {
        //Check and open the facebook photo share page
        if (ThemeUtils.isApkInstalled(context, ThemeUtils.PKGNAME_FACEBOOK)) {
            startShareActivity(context, ThemeUtils.PKGNAME_FACEBOOK, sharePath);
        } else {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ThemeUtils.FACEBOOK_URL));
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(browserIntent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The package choice is resolved inside startShareActivity; if LINE has no matching share
     * activity, nothing opens.
     */
    private void openLineFriends(Context context, String sharePath) {
        try {
            startShareActivity(context, ThemeUtils.PKGNAME_LINE, sharePath);
        } catch (Exception e) {
        }
    }

    private void openWhatsAppFriends(Context context, String sharePath) {
        try {
            startShareActivity(context, ThemeUtils.PKGNAME_WHATSAPP, sharePath);
        } catch (Exception e) {
        }
    }

    /**
     * Targets a fixed WeChat activity by class name instead of resolving it through the package
     * manager. A WeChat install without that class throws on startActivity, and the catch absorbs
     * it.
     */
    private void openWechatFriends(Context context, String sharePath) {
        try {
            Intent intent = makeShareIntent(context, sharePath);
            intent.setClassName(ThemeUtils.PKGNAME_WECHAT, ThemeUtils.WECHAT_FRIENDS);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Asks the package manager for every activity that accepts the share intent, keeps the first
     * one whose package equals pkgName, and pins the intent to that component. If no entry
     * matches, resolveInfo stays null, the following dereference throws, and the catch ends the
     * call without opening anything.
     */
    private void startShareActivity(Context context, String pkgName, String sharePic) {
        try {
            ResolveInfo resolveInfo = null;
            Intent intent = makeShareIntent(context, sharePic);
            List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
            final int infoSize = infos.size();
            for (int i = 0; i < infoSize; i++) {
                ResolveInfo info = infos.get(i);
                if (pkgName.equals(info.activityInfo.packageName)) {
                    resolveInfo = info;
                    break;
                }
            }
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            // The component is rebuilt from the matched activity's own application package and
            // class name, so the system skips its chooser.
            intent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 构造图片分享的Intent
     *
     * @param context Context
     * @return Intent
     */
    public static Intent makeShareIntent(Context context, String path) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);

        File file = new File(path);
        if (!TextUtils.isEmpty(path) && file.exists()) {
            Uri uri = Uri.fromFile(file);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.setType("image/*");
        } else {
            sendIntent.setType("text/plain");
        }
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(R.string.share_title));
        sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_content));

        return sendIntent;
    }
}
