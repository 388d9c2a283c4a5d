/*
 * Records uncaught exceptions to a log on external storage before the process ends. init stores
 * the context and installs the singleton as the default handler, keeping the previous one; on a
 * crash, uncaughtException prints the trace, fills the shared deviceInfo map with app version and
 * Build fields, appends a report to a per-day file, then hands off to the saved handler. init has
 * to run before any crash, because collectDeviceInfo reads the stored context.
 */
package com.pelralia.educationproject.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
public static final String TAG = "CrashHandler";

   
    // CrashHandler实例  

    private static CrashHandler INSTANCE = new CrashHandler();  

   
    public static String ROOT_DIR = Environment
  .getExternalStorageDirectory().getPath() + File.separator;
    /** 保存目录 */  
    public static final String CRASH_DIR = ROOT_DIR + "/360/crash/";  
   
    // 程序的Context对象  

    private Context context;  

    // 系统默认的UncaughtException处理类  

    private Thread.UncaughtExceptionHandler defaultHandler;  

    // 用来存储设备信息和异常信息  

    private Map<String, String> deviceInfo = new HashMap<String, String>();  

   
    // 用于格式化日期,作为日志文件名的一部分  

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /** 保证只有一个CrashHandler实例 */  
    private CrashHandler() {  

    }  

    /** 获取CrashHandler实例 ,单例模式*/  
    public static CrashHandler getInstance() {  

        return INSTANCE;  

    }  

   

   
    /** 

     * 初始化 

     *  

     */  

    public void init(Context context) {  

        this.context = context;  

        // Saved before the replacement so uncaughtException can pass each crash on to it after
        // logging.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();  

        Thread.setDefaultUncaughtExceptionHandler(this);  

    }  

   
    /** 

     * 当UncaughtException发生时会转入该重写的方法来处理 
*/   
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {  

        // The log is written first; the saved default handler then runs, or the process is
        // killed when no default handler was saved.
        handleException(ex);
        if (defaultHandler == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {

            // 如果用户没有处理则让系统默认的异常处理器来处理  
            defaultHandler.uncaughtException(thread, ex);  

        }

    }  

   
    /** 

     * 收集设备参数信息  
*/  
    public void collectDeviceInfo(Context ctx) {  

        try {  

            PackageManager pm = ctx.getPackageManager();  

            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),  

            		PackageManager.GET_ACTIVITIES);  

            // When the package lookup fails, the exception is swallowed and the version entries
            // are simply not added.
            if (pi != null) {  

                String versionName = pi.versionName == null ? "null"  

                        : pi.versionName;  

                String versionCode = pi.versionCode + "";  

                // deviceInfo lives across calls, so collecting again overwrites the same keys
                // instead of adding duplicates.
                deviceInfo.put("versionName", versionName);  

                deviceInfo.put("versionCode", versionCode);  

            }  

        } catch (PackageManager.NameNotFoundException e) {
        }  

        // Each field declared on Build is read reflectively as a static value with get(null); any
        // field that throws, including one whose null value fails on toString(), is skipped.
        Field[] fields = Build.class.getDeclaredFields();  

        for (Field field : fields) {  

            try {  

                field.setAccessible(true);  

                deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
            }  

        }  

    }  

   
   
    /** 

     * 自定义错误处理,收集错误信息并保存日志. 

     *  

     * @param ex 

     * @return true:如果处理了该异常信息;否则返回false. 

     */  

    private boolean handleException(Throwable ex) {  

        if (ex == null) {  

            return false;  

        }  

        // The trace also goes to standard error before the file is written.
        ex.printStackTrace();  

        // 启动一个带消息循环的线程
        new Thread() {  

            @Override  

            public void run() {  

                Looper.prepare();  

                Looper.loop();  

            }  

        }.start();  

        // 收集设备参数信息  

        collectDeviceInfo(context);  

        // 保存日志文件  

        saveCrashLog(ex);  

        return true;  

    }  

   
    /** 

	 * 保存错误信息到文件中 
*/
	public String saveCrashLog(Throwable ex) {

		StringBuffer sb = new StringBuffer();
		sb.append("\n").append(new Date().toLocaleString()).append("\n");

		for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {

			String key = entry.getKey();

			String value = entry.getValue();

			// Only keys containing these case-sensitive substrings are written, which keeps
			// versionName and versionCode plus Build fields such as MANUFACTURER, MODEL and ID;
			// other collected fields are left out.
			if (key.contains("version") || key.contains("MANUFACTURER")
					|| key.contains("MODEL") || key.contains("ID")) {
				sb.append(key + "=" + value + "\n");
			}

		}
		StringWriter writer = new StringWriter();

		PrintWriter printWriter = new PrintWriter(writer);

		ex.printStackTrace(printWriter);

		// Each cause in the chain is printed after the main trace, following getCause() until it
		// is null.
		Throwable cause = ex.getCause();

		while (cause != null) {

			cause.printStackTrace(printWriter);

			cause = cause.getCause();

		}

		printWriter.close();

		String result = writer.toString();

		sb.append(result);

		try {

			// The name carries only the day (yyyy-MM-dd), so all crashes of one day share a file,
			// and the stream below opens in append mode, adding each report after the earlier
			// ones.
			String fileName = "crash" + "-" + dateFormat.format(new Date())

			+ ".log";

			// Nothing is written unless external storage is mounted.
			if (Environment.getExternalStorageState().equals(

					Environment.MEDIA_MOUNTED)) {


				File dir = new File(CRASH_DIR);


				if (!dir.exists()) {

					dir.mkdirs();

				}

				FileOutputStream fos = new FileOutputStream(CRASH_DIR + fileName, true);  
				try {

				fos.write(sb.toString().getBytes());  


				} finally {
					fos.close();
				}

			}  

			// Returns the log's file name, or null when building the path or writing throws.
			return fileName;  

		} catch (Exception e) {

			e.printStackTrace();

		}  

return null;  

}  

}
