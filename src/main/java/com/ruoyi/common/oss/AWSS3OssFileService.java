/*
 * Wraps an S3-compatible object store around one configured bucket. init builds a single client
 * from the injected endpoint, region and key pair, and every other method goes through that
 * client, so init must run before any other call. Each read or write puts the object under a fixed
 * folder prefix chosen by the method, such as pic/ or pdf/, and the store methods return the full
 * prefixed key. Read and write failures are logged and turned into null or false instead of being
 * thrown. getUrl takes that full key as is, while the get methods add the prefix themselves and
 * expect the bare name.
 */
package com.ruoyi.common.oss;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.retry.PredefinedRetryPolicies;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.Bucket;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class AWSS3OssFileService {

    private static final Logger log = LoggerFactory.getLogger(AWSS3OssFileService.class);
    @Value("${amazon.oss.endpoint}")
    private String endpoint;

    @Value("${amazon.oss.accessKeyId}")
    private String accessKeyId;

    @Value("${amazon.oss.accessKeySecret}")
    private String accessKeySecret;

    /**
     * Default bucket for every object read, write, existence check and URL. createBucket and
     * getBuketsByName take their own name parameter, which shadows this field.
     */
    @Value("${amazon.oss.bucketName}")
    private String bucketName;

    @Value("${amazon.oss.region}")
    private String region;

    /**
     * Built once in init and shared by all methods; it stays null until init has run.
     */
    private AmazonS3 amazonS3Conn;


    @PostConstruct
    public void init() {
        AWSCredentials credentials = new BasicAWSCredentials(accessKeyId, accessKeySecret);
        // The pool allows up to 500 connections over HTTPS. NO_RETRY_POLICY makes the SDK report a
        // failed request at once instead of retrying it.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setMaxConnections(500);
        conf.setProtocol(Protocol.HTTPS);
        conf.withRetryPolicy(PredefinedRetryPolicies.NO_RETRY_POLICY);
        // The endpoint configuration binds the client to the given endpoint URL and signing region
        // instead of the SDK's default region lookup.
        amazonS3Conn = AmazonS3ClientBuilder.standard()
                .withCredentials(new AWSStaticCredentialsProvider(credentials))
                .withEndpointConfiguration(new AwsClientBuilder.EndpointConfiguration(endpoint, region))
                .withClientConfiguration(conf).build();
    }

    public Bucket createBucket(String bucketName) {
        // An empty name returns null without any request. A null name throws NullPointerException
        // from isEmpty.
        if (bucketName.isEmpty()) {
            return null;
        }
        // Exceptions from the client are not caught here and reach the caller.
        Bucket bucket = amazonS3Conn.createBucket(bucketName);
        return bucket;
    }


    /**
     * Lists every bucket visible to the credentials and scans them in order for an exact,
     * case-sensitive name match. Returns the first match, or null for an empty name, a null list
     * or no match.
     */
    public Bucket getBuketsByName(String bucketName) {
        Bucket resultBucket = null;
        if (bucketName.isEmpty()) {
            return null;
        }
        List<Bucket> buckets = amazonS3Conn.listBuckets();
        if (buckets == null) {
            return resultBucket;
        }
        for (Bucket bucket : buckets) {
            if (bucketName.equals(bucket.getName())) {
                resultBucket = bucket;
                break;
            }
        }
        return resultBucket;
    }
    /**
     * Returns false both when the object is absent and when the check itself throws, so only the
     * error log tells the two apart. The key is used as given, with no folder prefix added.
     */
    public boolean doesExist(String fileName) {
        try {
            boolean exist = amazonS3Conn.doesObjectExist(bucketName, fileName);
            log.info("【amazon文件存在判断】【{}】exist={}", fileName, exist);
            return exist;
        } catch (Exception e) {
            log.error("【amazon文件存在判断】【{}】系统异常", fileName, e);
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
            // The prefix is added before the request, so callers pass only the bare name and the
            // error log shows the full key. For example, a.jpg is read from pic/a.jpg.
            filename = "pic/" + filename;
            // try-with-resources closes the object stream after getBytes has drained it. A missing
            // key or a read error ends in the outer catch and yields null.
            try (InputStream is = amazonS3Conn.getObject(bucketName, filename).getObjectContent()) {
                return getBytes(is);
            }
        } catch (Exception e) {
            log.error("amazon-oss文件读取异常, filename={}", filename, e);
            return null;
        }
    }

    /**
     * Same read path as getPic, under the file/ prefix.
     */
    public byte[] getFile(String filename) {
        try {
            filename = "file/" + filename;
            try (InputStream is = amazonS3Conn.getObject(bucketName, filename).getObjectContent()) {
                return getBytes(is);
            }
        } catch (Exception e) {
            log.error("amazon-oss文件读取异常, filename={}", filename, e);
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
            try (InputStream is = amazonS3Conn.getObject(bucketName, filename).getObjectContent()) {
                return getBytes(is);
            }
        } catch (Exception e) {
            log.error("amazon-oss文件读取异常, filename={}", filename, e);
            return null;
        }
    }

    /**
     * Same read path as getPic, under the picshop/ prefix.
     */
    public byte[] getPicShop(String filename) {
        try {
            filename = "picshop/" + filename;
            try (InputStream is = amazonS3Conn.getObject(bucketName, filename).getObjectContent()) {
                return getBytes(is);
            }
        } catch (Exception e) {
            log.error("amazon-oss文件读取异常, filename={}", filename, e);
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
            ObjectMetadata objectMetadata = new ObjectMetadata();
            // Setting the length from the array gives the SDK the size up front, so it need not
            // buffer the stream to measure it.
            objectMetadata.setContentLength(data.length);
            objectMetadata.setContentType("image/jpeg");
            // The object is uploaded with the public-read canned ACL. The returned prefixed key is
            // what getUrl expects; storePic("a.jpg", data) returns pic/a.jpg.
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, filename, new ByteArrayInputStream(data), objectMetadata).withCannedAcl(CannedAccessControlList.PublicRead);
            amazonS3Conn.putObject(putObjectRequest);
            return filename;
        } catch (Exception e) {
            log.error("amazon-oss文件存储异常, filename={}", filename, e);
            return null;
        }
    }

    public String storeFile(String fileName, byte[] data) {
        try {
            fileName = "file/" + fileName;
            // No content type is set here, unlike storePic, storePicShop and
            // storeCollectionCallVoiceMP3.
            ObjectMetadata objectMetadata = new ObjectMetadata();
            objectMetadata.setContentLength(data.length);
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, fileName, new ByteArrayInputStream(data), objectMetadata)
                    .withCannedAcl(CannedAccessControlList.PublicRead);
            amazonS3Conn.putObject(putObjectRequest);
            log.info("amazon-oss文件存储 result={}", fileName);
            return fileName;
        } catch (Exception e) {
            log.error("amazon-oss文件存储异常, filename={}", fileName, e);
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
            ObjectMetadata objectMetadata = new ObjectMetadata();
            objectMetadata.setContentLength(data.length);
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, filename, new ByteArrayInputStream(data), objectMetadata).withCannedAcl(CannedAccessControlList.PublicRead);
            amazonS3Conn.putObject(putObjectRequest);
            return filename;
        } catch (Exception e) {
            log.error("amazon-oss文件存储异常, filename={}", filename, e);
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
    public String storePicShop(String filename, byte[] data) {
        try {
            filename = "picshop/" + filename;
            ObjectMetadata objectMetadata = new ObjectMetadata();
            objectMetadata.setContentLength(data.length);
            objectMetadata.setContentType("image/jpeg");
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, filename, new ByteArrayInputStream(data), objectMetadata).withCannedAcl(CannedAccessControlList.PublicRead);
            amazonS3Conn.putObject(putObjectRequest);
            return filename;
        } catch (Exception e) {
            log.error("amazon-oss文件存储异常, filename={}", filename, e);
            return null;
        }
    }


    /**
     * 保存催收电话录音
     *
     * @param filename 文件名
     * @param data     MP3文件字节流
     * @return 文件名
     */
    public String storeCollectionCallVoiceMP3(String filename, byte[] data) {
        try {
            // Recordings go under CollectionCallVoice/ with content type audio/mp3 and the same
            // public-read upload as the other store methods.
            filename = "CollectionCallVoice/" + filename;
            ObjectMetadata objectMetadata = new ObjectMetadata();
            objectMetadata.setContentLength(data.length);
            objectMetadata.setContentType("audio/mp3");
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, filename, new ByteArrayInputStream(data), objectMetadata).withCannedAcl(CannedAccessControlList.PublicRead);
            amazonS3Conn.putObject(putObjectRequest);
            return filename;
        } catch (Exception e) {
            log.error("amazon-oss文件存储异常, filename={}", filename, e);
            return null;
        }
    }

    /**
     * Builds the object's address from the client configuration without contacting the store or
     * signing the URL. The key must therefore already carry its folder prefix, as returned by the
     * store methods.
     */
    public String getUrl(String key) {
        URL url = amazonS3Conn.getUrl(bucketName, key);
        return url != null ? url.toString() : null;
    }

    /**
     * Copies the stream into memory in chunks of up to 1024 bytes until read returns -1. A
     * 2500-byte object takes at least three reads (1024, 1024, 452) and an empty stream gives an
     * empty array. The stream is not closed here; the callers close it.
     */
    public static byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int i;
        while ((i = inputStream.read(b)) != -1) {
            bos.write(b, 0, i);
        }
        return bos.toByteArray();
    }


}
