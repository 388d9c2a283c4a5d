/*
 * Builds one shared Retrofit client, and all its requests pass through two OkHttp interceptors.
 * The first adds sign, random and timestamp headers; the second logs the signed request and the
 * response body. Signing runs encryptAes over a string holding the random number and timestamp,
 * keyed by ConstantUtil.aesKey and aesIv. The scalars converter means responses are read as raw
 * strings or primitive values. The static AES and Base64 helpers can also be used on their own.
 */
package com.pelralia.educationproject.api;

import android.util.Base64;

import com.socks.library.KLog;

import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.ConstantUtil;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * desc : 使用 OkHTTP 实现对 Retrofit 请求的封装
 */
public class ApiClient {
    /**
     * Created lazily by getInstance and then reused.
     */
    private static ApiClient instance;

    /**
     * Tag passed to every KLog call in the logging interceptor.
     */
    private String logTag = "";

    private Retrofit retrofit;
    private EducationApi apiService;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (Object.class) {
                // The second check inside the lock stops a thread that waited on it from building
                // another client.
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiClient() {
        Interceptor loggingInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                long t1 = System.currentTimeMillis();
                // Only the proceed call is timed, so the logged duration covers the rest of the
                // chain, including the network call.
                Response response = chain.proceed(chain.request());
                long t2 = System.currentTimeMillis();

                //这里不能直接使用response.body().string()的方式输出日志
                //因为response.body().string()之后，response中的流会被关闭，程序会报错，我们需要创建出一
                //个新的response给应用层处理
                ResponseBody responseBody = response.body();
                MediaType contentType = responseBody.contentType();
                // The whole body is buffered in memory before logging.
                String body = responseBody.string();

                KLog.d(logTag, "| Request  url====" + request.url());
                KLog.d(logTag, "| " + request.toString() + request.headers().toString());
                KLog.d(logTag, "| " + body);
                KLog.d(logTag, "----------Request End:" + (t2 - t1) + "");

                response = response.newBuilder()
                        .body(ResponseBody.create(contentType, body))
                        .build();
                return response;
            }
        };
        Interceptor signInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Random random = new SecureRandom();

                // nextInt(1000000) gives 0 to 999999, sent as a plain decimal string.
                String randNum = "" + random.nextInt(1000000);
                String timestamp = "" + System.currentTimeMillis();

                String sign = String.format("id=%s&random=%s&timestamp=%s", "", randNum, timestamp);
                // Example: a 40-byte sign string pads to 48 bytes inside encryptAes and yields 64
                // Base64 characters.
                String difSign = encryptAes(sign, ConstantUtil.aesKey, ConstantUtil.aesIv);
                // Base64.DEFAULT output carries line breaks every 76 characters, so they are
                // stripped to keep the header value on one line.
                String newSign = difSign.replace("\n", "").replace(" ", "").trim();
                // header() replaces any existing value of the same name rather than adding a
                // second one.
                Request newRequest = request.newBuilder()
                        .header("sign", newSign)
                        .header("random", randNum)
                        .header("timestamp", timestamp)
                        .build();

                return chain.proceed(newRequest);
            }
        };
        // Interceptors run in the order they are added, so the logger sees the request that
        // already carries the sign headers.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(signInterceptor)
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // The base URL is read once here; changing it later has no effect on this instance.
        retrofit = new Retrofit.Builder()
                .baseUrl(AppUtils.getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(okHttpClient)
                .build();
        apiService = retrofit.create(EducationApi.class);

    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * AES-CBC without cipher padding, so the input is zero-filled up to a multiple of the block
     * size. Example: 20 bytes with a 16-byte block gives 20 + (16 - 4) = 32 bytes. Key and IV
     * lengths must suit AES, with the IV one block long; otherwise init throws and the method
     * returns an empty string.
     */
    public static String encryptAes(String data, String key, String iv) {

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");//参数分别代表 算法名称/加密模式/数据填充方式
            int blockSize = cipher.getBlockSize();
            // Data, key and IV are all converted with the platform default charset.
            byte[] dataBytes = data.getBytes();
            int plaintextLength = dataBytes.length;
            if (plaintextLength % blockSize != 0) {
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
            //生成密钥
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
            //指定为加密模式
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            byte[] encrypted = cipher.doFinal(plaintext);
            // DEFAULT adds line breaks; trim only removes leading and trailing whitespace, so
            // inner breaks remain.
            String resultString = new String(Base64.encode(encrypted, Base64.DEFAULT));
            return resultString.trim();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public EducationApi getApiService() {
        return apiService;
    }

    /**
     * Inverse of encryptAes: Base64-decodes, decrypts and trims. The trim also drops the zero
     * bytes added as padding, because trim removes characters up to space. Returns null on any
     * failure, unlike encryptAes, which returns an empty string.
     */
    public static String decryptAes(String data, String key, String iv) throws Exception {
        try {
            byte[] byteMi = Base64.decode(data, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");//设置密钥类型
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());//设置向量
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            byte[] decrpyted = cipher.doFinal(byteMi);
            return new String(decrpyted).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64编码
     */
    public static String encodeBase64(byte[] key) {
        // Output uses Base64.DEFAULT, so it may contain line breaks.
        byte[] data = Base64.encode(key, Base64.DEFAULT);
        return new String(data);
    }

    /**
     * Base64解码
     */
    public static byte[] decodeBase64(String key) {
        byte[] data = Base64.decode(key, Base64.DEFAULT);
        return data;
    }


}
