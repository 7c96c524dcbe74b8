/*
 * Application subclass that prepares the app at startup and handles crashes. onCreate stores the
 * instance in static fields read elsewhere, then starts the RTSP decoder, the map SDK, the log
 * level, OkGo, the downloader, the grid image loader and the database, in that order. initNet
 * installs crashHandler as the default uncaught exception handler. On the first crash it shows a
 * blocking exit dialog on one new thread and emails a report on another. The process ends through
 * finishApp, either from the dialog button or from any later crash.
 */
package com.example.feng.mylovelookbaby;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.example.feng.mylovelookbaby.db.DbManager;
import com.example.uilibrary.glide.GlideImageLoader;
import com.example.uilibrary.manager.AppManager;
import com.example.uilibrary.ninergridview.NineGridView;
import com.example.uilibrary.utils.LogUtil;
import com.symera.RtspH264Decoder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.yepeng.reportbymail.utils.EmailsUtils;
import com.zero.cdownload.CDownload;
import com.zero.cdownload.config.CDownloadConfig;
import com.zero.cdownload.config.ConnectConfig;
import com.zero.cdownload.config.ThreadPoolConfig;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.CyclicBarrier;
import java.util.logging.Level;

public class Fapp extends Application {
    private CyclicBarrier cyclicBarrier;
    /**
     * After initNet, any thread without its own handler ends up here. The first crash sets
     * cyclicBarrier and starts two threads, one for the dialog and one for the mail, while the
     * crashing thread itself returns.
     */
    private Thread.UncaughtExceptionHandler crashHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, final Throwable e) {
            Log.d("uncaughtException", "Thread " + t.getName());
            e.printStackTrace();
            // A crash while an earlier one is being reported, such as one in the threads below,
            // ends the app at once.
            if (cyclicBarrier != null) {
                finishApp();
                return;
            }

            cyclicBarrier = new CyclicBarrier(2, new Runnable() {

                @Override
                public void run() {
                    Log.d("all finish", "shot");
                    finishApp();
                }
            });

            new Thread() {
                public void run() {
                    // 在子线程中调用Looper.prepare()和Looper.loop()以便显示Dialog
                    Looper.prepare();
                    final Throwable ex = e;
                    showNotify(ex);
                    // loop does not return while this looper runs, and nothing in this class quits
                    // it, so this thread lives until the process is killed.
                    Looper.loop();
                };
            }.start();

            // The report is built on the crashing thread before the mail thread starts. If
            // building it fails, report is null and is still passed to send as the body.
            final String report = getReportString(e);
            new Thread() {
                public void run() {
                    boolean ok = EmailsUtils
                            .send("crash-report@example.com", "ERROR", report,
                                    null);
                    try {
                        Log.e("report",
                                ok + "-------" + report);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                };
            }.start();

        }

        private String readString2(String filename) {
            StringBuffer strBuffer = new StringBuffer("");
            File file = new File(filename);
            int c;

            try {
                FileReader fr = new FileReader(file);
                while ((c = fr.read()) != -1) {
                    strBuffer.append((char) c);
                }
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
                System.out.println("File reader出错");
            }
            return strBuffer.toString();
        }

        // The dialog is attached to the activity AppManager currently tracks. Because
        // setCancelable is false, the only way out is the button, which kills the process.
        private void showNotify(Throwable e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.getInstance().currentActivity());
            builder.setTitle("出错了");
            builder.setCancelable(false);
            builder.setMessage("非常抱歉，程序出现错误，已经将错误报告提交给开发人员，" + "程序即将退出。");
            builder.setPositiveButton("退出程序",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishApp();
                            try {
                                Log.d("dialog", "finish");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            builder.show();
        }

        // Build fields, then package name and versions, then the stack trace are all written into
        // one StringWriter, so they come out as a single string in that order. A missing package
        // only drops the APP lines, and any other exception makes the result null. Closing pw
        // twice has no further effect.
        private String getReportString(Throwable e) {
            PrintWriter pw = null;
            try {
                StringWriter writer = new StringWriter();
                pw = new PrintWriter(writer);
                writer.append("========Build==========\n");
                writer.append(String.format("BOARD\t%s\n", Build.BOARD));
                writer.append(String.format("BOOTLOADER\t%s\n", Build.BOOTLOADER));
                writer.append(String.format("BRAND\t%s\n", Build.BRAND));
                writer.append(String.format("CPU_ABI\t%s\n", Build.CPU_ABI));
                writer.append(String.format("CPU_ABI2\t%s\n", Build.CPU_ABI2));
                writer.append(String.format("DEVICE\t%s\n", Build.DEVICE));
                writer.append(String.format("DISPLAY\t%s\n", Build.DISPLAY));
                writer.append(String.format("FINGERPRINT\t%s\n", Build.FINGERPRINT));
                writer.append(String.format("HARDWARE\t%s\n", Build.HARDWARE));
                writer.append(String.format("HOST\t%s\n", Build.HOST));
                writer.append(String.format("ID\t%s\n", Build.ID));
                writer.append(String.format("MANUFACTURER\t%s\n", Build.MANUFACTURER));
                writer.append(String.format("MODEL\t%s\n", Build.MODEL));
                writer.append(String.format("SERIAL\t%s\n", Build.SERIAL));
                writer.append(String.format("PRODUCT\t%s\n", Build.PRODUCT));
                writer.append("========APP==========\n");
                try {
                    // app is set in onCreate. If a crash happens before then, app is null and the
                    // NullPointerException thrown here is not a NameNotFoundException. It
                    // therefore reaches the outer catch, and the whole report becomes null.
                    PackageManager pm = app.getPackageManager();
                    PackageInfo pi = pm.getPackageInfo(app.getPackageName(), 0);
                    int versionCode = pi.versionCode;
                    String versionName = pi.versionName;
                    writer.append(String.format("PackageName\t%s\n", app.getPackageName()));
                    writer.append(String.format("versionCode\t%s\n", versionCode));
                    writer.append(String.format("versionName\t%s\n", versionName));
                } catch (PackageManager.NameNotFoundException ex) {
                    ex.printStackTrace();
                }
                writer.append("========Exception==========\n");
                // A PrintWriter built on a Writer adds no buffer of its own, so the trace is
                // already in writer when getBuffer is read.
                e.printStackTrace(pw);
                String report = writer.getBuffer().toString();
                pw.close();
                return report;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (pw != null) {
                    pw.close();
                }
            }
            return null;
        }

    };

    private Application app;

    /**
     * These are static handles to the instance for code without a Context. They stay null until
     * onCreate runs.
     */
    public static Context context;

    public static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the first instance is stored, while the library setup below runs on every call.
        if (application == null) {
            application = this;
            context = this;
            app = this;
        }

        RtspH264Decoder.InitRtsp();
        SDKInitializer.initialize(this);
        initLog();
        initNet();
        initdownload();

        NineGridView.setImageLoader(new GlideImageLoader());
        DbManager.init(this);
    }

    /**
     * Downloads go to LoveBaby/download/ under external storage. The trailing separator lets file
     * names be appended directly. IO work uses 4 core threads, which can grow to 100.
     */
    private void initdownload() {
        //自定义CDownload配置
        String path = android.os.Environment.getExternalStorageDirectory()
                + File.separator + "LoveBaby"
                + File.separator + "download/";
        CDownloadConfig builder = CDownloadConfig.build()
                .setDiskCachePath(path)
                .setConnectConfig(ConnectConfig.build()
                        .setConnectTimeOut(10000)
                        .setReadTimeOut(20000)
                )
                .setIoThreadPoolConfig(ThreadPoolConfig.build()
                        .setCorePoolSize(4)
                        .setMaximumPoolSize(100)
                        .setKeepAliveTime(60)
                );
        CDownload.getInstance().init(builder);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext, before onCreate, so classes in secondary dex
        // files can load by the time onCreate uses them.
        MultiDex.install(this);
    }

    private void initLog() {
        //设置日志级别
        LogUtil.setLogLevel(0);
    }

    private void initNet() {
        OkGo.init(this);
        // BASE_ADDRESS is a compile-time constant, so reading it does not run Constants' static
        // initializer.
        OkGo.baseUrl = Constants.BASE_ADDRESS;

        // Installed only here, after the RTSP decoder and map SDK setup, so a crash during those
        // two steps does not reach crashHandler.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);

        try {
            // The 60000 timeouts, no caching, no retries and persistent cookies apply to OkGo
            // globally. If any call in this chain throws, the settings after it are skipped and
            // only the stack trace is printed.
            OkGo.getInstance()
                    .debug("OkGo", Level.INFO, true)//是否打开调试
                    .setConnectTimeout(60000L)//全局的连接超时时间
                    .setReadTimeOut(60000L)//全局的读取超时时间
                    .setWriteTimeOut(60000L)//全局的写入超时时间
                    .setCacheMode(CacheMode.NO_CACHE)//全局缓存模式
                    .setCacheTime(-1L)//全局缓存时间
                    .setRetryCount(0)//全局超时重试次数
                    .setCookieStore(new PersistentCookieStore());//cookie持久化存储
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static Context getContext() {
        return context;
    }

    /**
     * Kills this process by its own pid, without running any Activity or Service shutdown
     * callbacks.
     */
    private void finishApp() {
        int id = android.os.Process.myPid();
        android.os.Process.killProcess(id);
    }
}
