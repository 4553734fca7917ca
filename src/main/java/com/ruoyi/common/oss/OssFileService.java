/*
 * Offers the same folder-prefixed reads and writes against an Aliyun OSS bucket, through one
 * OSSClient that init creates from the injected endpoint and key pair. The get methods add a
 * prefix (pic/, file/, doc/, html/ or pdf/) to a bare name and return the bytes, and the store
 * methods return the full prefixed key. Failures are logged and become null or false. getUrl signs
 * a time-limited URL for a full key, and destroy shuts the shared client down.
 */
package com.ruoyi.common.oss;

import com.aliyun.oss.OSSClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

public class OssFileService {

    private static final Logger log = LoggerFactory.getLogger(OssFileService.class);

    @Value("${oss.endpoint}")
    private String endpoint;

    @Value("${oss.accessKeyId}")
    private String accessKeyId;

    @Value("${oss.accessKeySecret}")
    private String accessKeySecret;

    @Value("${oss.bucketName}")
    private String bucketName;

    /**
     * Created in init and shared by all methods; it stays null until init runs.
     */
    private OSSClient ossClient;

    @PostConstruct
    public void init() {
        ossClient = new OSSClient(endpoint, accessKeyId, accessKeySecret);
    }
    /**
     * Returns false both for a missing object and for a failed check, and uses the key exactly as
     * given.
     */
    public boolean doesExist(String filename) {
        try {
            boolean exist = ossClient.doesObjectExist(bucketName, filename);
            log.info("【文件存在判断】【{}】exist={}", filename, exist);
            return exist;
        } catch (Exception e) {
            log.error("【文件存在判断】【{}】系统异常", filename, e);
            return false;
        }
    }

    /**
     * 获取图片
     *
     * @param filename
     * @return
     */
    public byte[] getPic(String filename) {
        try {
            // The prefix goes on before the request, so the error log shows the full key, for
            // example pic/a.png. The stream is closed after getBytes drains it, and any failure
            // yields null.
            filename = "pic/" + filename;
            try (InputStream is = ossClient.getObject(bucketName, filename).getObjectContent()) {
                return getBytes(is);
            }
        } catch (Exception e) {
            log.error("aliyun-oss文件读取异常, filename={}", filename, e);
            return null;
        }
    }

    public byte[] getFile(String filename) {
        try {
            filename = "file/" + filename;
            try (InputStream is = ossClient.getObject(bucketName, filename).getObjectContent()) {
                return getBytes(is);
            }
        } catch (Exception e) {
            log.error("aliyun-oss文件读取异常, filename={}", filename, e);
            return null;
        }
    }

    /**
     * Same read path as getPic, under the doc/ prefix; getHtml does the same under html/.
     */
    public byte[] getDoc(String filename) {
        try {
            filename =  "doc/" + filename;
            try (InputStream is = ossClient.getObject(bucketName, filename).getObjectContent()) {
                return getBytes(is);
            }
        } catch (Exception e) {
            log.error("aliyun-oss文件读取异常, filename={}", filename, e);
            return null;
        }
    }

    public byte[] getHtml(String filename) {
        try {
            filename = "html/" + filename;
            try (InputStream is = ossClient.getObject(bucketName, filename).getObjectContent()) {
                return getBytes(is);
            }
        } catch (Exception e) {
            log.error("aliyun-oss文件读取异常, filename={}", filename, e);
            return null;
        }
    }

    /**
     * 获取PDF
     *
     * @param filename
     * @return
     */
    public byte[] getPdf(String filename) {
        try {
            filename = "pdf/" + filename;
            try (InputStream is = ossClient.getObject(bucketName, filename).getObjectContent()) {
                return getBytes(is);
            }
        } catch (Exception e) {
            log.error("aliyun-oss文件读取异常, filename={}", filename, e);
            return null;
        }
    }

    /**
     * 保存图片
     *
     * @param filename
     * @param data
     * @return
     */
    public String storePic(String filename, byte[] data) {
        try {
            filename = "pic/" + filename;
            // The upload sets no metadata, so content length and type are left to the OSS client.
            // The prefixed key is returned for use with getUrl.
            ossClient.putObject(bucketName, filename, new ByteArrayInputStream(data));
            return filename;
        } catch (Exception e) {
            log.error("aliyun-oss文件存储异常, filename={}", filename, e);
            return null;
        }
    }

    /**
     * Returns the stored key, or null when the write failed.
     */
    public String storeFile(String filename, byte[] data) {
        try {
            filename = "file/" + filename;
            ossClient.putObject(bucketName, filename, new ByteArrayInputStream(data));
            return filename;
        } catch (Exception e) {
            log.error("aliyun-oss文件存储异常, filename={}", filename, e);
            return null;
        }
    }

    public String storeDoc(String filename, byte[] data) {
        try {
            filename = "doc/" + filename;
            ossClient.putObject(bucketName, filename, new ByteArrayInputStream(data));
            return filename;
        } catch (Exception e) {
            log.error("aliyun-oss文件存储异常, filename={}", filename, e);
            return null;
        }
    }

    public String storeHtml(String filename, byte[] data){
        try {
            filename = "html/" + filename;
            ossClient.putObject(bucketName, filename, new ByteArrayInputStream(data));
            return filename;
        } catch (Exception e) {
            log.error("aliyun-oss文件存储异常, filename={}", filename, e);
            return null;
        }
    }

    /**
     * 保存pdf
     *
     * @param filename
     * @param data
     * @return
     */
    public String storePdf(String filename, byte[] data) {
        try {
            filename = "pdf/" + filename;
            ossClient.putObject(bucketName, filename, new ByteArrayInputStream(data));
            return filename;
        } catch (Exception e) {
            log.error("aliyun-oss文件存储异常, filename={}", filename, e);
            return null;
        }
    }

    /**
     * No lifecycle annotation triggers this method, so whoever owns the instance must call it. Any
     * later call goes to the shut-down client.
     */
    public void destroy() {
        ossClient.shutdown();
    }

    /**
     * Same chunked copy as in the S3 service: up to 1024 bytes per read until -1, and the stream
     * is left for the caller to close.
     */
    public static byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int i = 0;
        while ((i = inputStream.read(b)) != -1) {
            bos.write(b, 0, i);
        }
        return bos.toByteArray();
    }

    public String getUrl(String key) {
        // The expiry is 10000 × 3600 × 24 × 365 = 315,360,000,000 ms, or 3650 days (about ten
        // years), after now.
        Date expiration = new Date(System.currentTimeMillis() + 10000L * 3600L * 24L * 365L);
        // The URL is signed for the key exactly as given, so pass the prefixed key returned by a
        // store method.
        URL url = ossClient.generatePresignedUrl(bucketName, key, expiration);
        if (url != null) {
            return url.toString();
        }
        return null;
    }

}
