package com.alvaza.mania;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvaza.mania.data.DataExit;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;
import java.util.UUID;

/**
 * Cross promotion: loads the pop-up and exit promo lists off the main thread, caches their images and shows the
 * pop-up, full-screen and exit windows. setCurrentContext must be given an Activity before init.
 */
public class ZYCrossPromotion {

    private static final String TAG = "ZYCrossPromotion";
    private static final String UUID_FILE = "device_uuid";

    private static Context mContext;
    private static String mDeviceUUID;
    private static OnAppExitListener mExitListener;
    private static volatile List<DataExit> mPopData;
    private static volatile List<DataExit> mExitData;
    private static Dialog mWindow;

    public interface OnAppExitListener {
        void onExit();
    }

    public static void setCurrentContext(Context context) {
        mContext = context;
    }

    public static void setOnAppExitListener(OnAppExitListener listener) {
        mExitListener = listener;
    }

    /**
     * The device UUID is made on the first run and read back from its file afterwards.
     */
    public static void init() {
        AdConfig.init(mContext);
        CacheManager.init(mContext);
        mDeviceUUID = CacheManager.readFile(UUID_FILE);
        if (TextUtils.isEmpty(mDeviceUUID)) {
            mDeviceUUID = UUID.randomUUID().toString();
            CacheManager.writeFile(UUID_FILE, mDeviceUUID);
        }
        AdConfig.setDeviceUUID(mDeviceUUID);
    }

    public static void requestNewPopWindow() {
        background(new Runnable() {
            public void run() {
                mPopData = loadData(AdConfig.getPopWindowUrl());
            }
        });
    }

    public static void requestExitCP() {
        background(new Runnable() {
            public void run() {
                mExitData = loadData(AdConfig.getExitCPDataUrl());
            }
        });
    }

    /**
     * Each entry's image is in the cache once its list is set.
     */
    public static boolean isPopWindowDataLoaded() {
        return mPopData != null && mPopData.size() > 0;
    }

    public static List<DataExit> getCpData() {
        return mPopData;
    }

    public static Bitmap getCanelBitmap() {
        return rawBitmap(R.raw.ic_popcanel);
    }

    /**
     * Shows a random pop-up entry: OK opens its link and pings the click, Cancel closes.
     */
    public static void showPopWindow() {
        DataExit item = randomItem(mPopData);
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setGravity(Gravity.CENTER);
        buttons.addView(button(rawBitmap(R.raw.ic_popok), openLink(item.link)));
        buttons.addView(button(getCanelBitmap(), null));
        showWindow(promoView(item), buttons);
    }

    public static void showFullCp() {
        mContext.startActivity(new Intent(mContext, CpActivity.class));
    }

    /**
     * Closes an open window of its own and returns true; false when none is open.
     */
    public static boolean onBackPressed() {
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Shown with or without exit data, so the player can always leave: Yes calls the exit listener and closes the
     * game, No and the close image keep playing.
     */
    public static void showExitCP() {
        LinearLayout top = row(R.raw.ic_newexit_topbg);
        top.setGravity(Gravity.END);
        top.addView(button(rawBitmap(R.raw.ic_newexit_close), null));
        LinearLayout bottom = row(R.raw.ic_newexit_bottombg);
        bottom.setGravity(Gravity.CENTER);
        bottom.addView(button(rawBitmap(R.raw.ic_newexit_yes), new Runnable() {
            public void run() {
                if (mExitListener != null) {
                    mExitListener.onExit();
                }
                ((Activity) mContext).finish();
            }
        }));
        bottom.addView(button(rawBitmap(R.raw.ic_newexit_no), null));
        List<DataExit> data = mExitData;
        if (data == null || data.size() == 0) {
            showWindow(top, bottom);
        } else {
            showWindow(top, promoView(randomItem(data)), bottom);
        }
    }

    /**
     * Posts a clicked link, with the package and the device id, to the click URL off the main thread.
     */
    public static class PingUrlRunnable implements Runnable {
        private final String mLink;

        public PingUrlRunnable(String link) {
            mLink = link;
        }

        public void run() {
            background(new Runnable() {
                public void run() {
                    try {
                        open(AdConfig.getPostClickUrl(), "link=" + URLEncoder.encode(mLink, "UTF-8")
                                + "&p=" + mContext.getPackageName() + "&deviceid=" + mDeviceUUID).close();
                    } catch (Exception e) {
                        LogEx.e(TAG, "Ping " + mLink, e);
                    }
                }
            });
        }
    }

    /**
     * Reads a JSON array of objects keyed by DataExit's field names and caches each entry's image under the md5 of
     * its URL. Any failure gives null, so the data stays not loaded.
     */
    private static List<DataExit> loadData(String url) {
        try (Scanner scanner = new Scanner(open(url, null), "UTF-8")) {
            JSONArray array = new JSONArray(scanner.useDelimiter("\\A").next());
            List<DataExit> list = new ArrayList<DataExit>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                DataExit item = new DataExit();
                for (Field field : DataExit.class.getFields()) {
                    if (field.getType() == String.class)
                        field.set(item, json.optString(field.getName(), null));
                }
                String key = CommonUtils.md5(item.imageUrl);
                if (!CacheManager.isExistCache(key)) {
                    InputStream in = open(item.imageUrl, null);
                    CacheManager.writeCache(key, in);
                    in.close();
                }
                list.add(item);
            }
            return list;
        } catch (Exception e) {
            LogEx.e(TAG, "Load " + url, e);
            return null;
        }
    }

    private static InputStream open(String url, String post) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        if (post != null) {
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(post.getBytes("UTF-8"));
            out.close();
        }
        return connection.getInputStream();
    }

    private static void background(Runnable runnable) {
        new Thread(runnable, TAG).start();
    }

    private static DataExit randomItem(List<DataExit> list) {
        return list.get(new Random().nextInt(list.size()));
    }

    private static Bitmap rawBitmap(int id) {
        return BitmapFactory.decodeResource(mContext.getResources(), id);
    }

    private static LinearLayout row(int backgroundId) {
        LinearLayout row = new LinearLayout(mContext);
        row.setBackground(new BitmapDrawable(mContext.getResources(), rawBitmap(backgroundId)));
        return row;
    }

    /**
     * The promo image in layout cpfull; a tap opens the entry's link.
     */
    private static View promoView(DataExit item) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cpfull, null);
        clickable((ImageView) view.findViewById(R.id.ivMain),
                CacheManager.getBitmapFromCache(CommonUtils.md5(item.imageUrl)), openLink(item.link));
        return view;
    }

    private static ImageView button(Bitmap bitmap, Runnable action) {
        return clickable(new ImageView(mContext), bitmap, action);
    }

    /**
     * A click closes the open window, then runs the action if there is one.
     */
    private static ImageView clickable(ImageView view, Bitmap bitmap, final Runnable action) {
        view.setImageBitmap(bitmap);
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mWindow.dismiss();
                if (action != null) {
                    action.run();
                }
            }
        });
        return view;
    }

    private static Runnable openLink(final String link) {
        return new Runnable() {
            public void run() {
                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (Exception e) {
                    LogEx.e(TAG, "Open " + link, e);
                }
                new PingUrlRunnable(link).run();
            }
        };
    }

    private static void showWindow(View... parts) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (View part : parts) {
            layout.addView(part);
        }
        mWindow = new Dialog(mContext);
        mWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mWindow.setContentView(layout);
        mWindow.show();
    }
}
