/*
 * Runs AWSS3OssFileService alone in a Spring context against a local S3-compatible server backed
 * by an in-memory blob store, then stores and reads bytes through each folder-specific method. The
 * server starts before the context, and its port is known only then, so the endpoint property is
 * supplied dynamically.
 */
package com.ruoyi.common.oss;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.gaul.s3proxy.AuthenticationType;
import org.gaul.s3proxy.S3Proxy;
import org.jclouds.ContextBuilder;
import org.jclouds.blobstore.BlobStoreContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The service as the library ships it, against s3proxy over an in-memory blob store on 127.0.0.1.
 */
@SpringBootTest(classes = AWSS3OssFileService.class, webEnvironment = SpringBootTest.WebEnvironment.NONE,
        properties = { "amazon.oss.accessKeyId=test", "amazon.oss.accessKeySecret=secret",
                "amazon.oss.bucketName=archives", "amazon.oss.region=us-east-1" })
class AWSS3OssFileServiceTest
{
    // Static because the @BeforeAll, @AfterAll and @DynamicPropertySource methods are static and
    // must share the one server.
    private static S3Proxy s3Proxy;

    @Autowired
    private AWSS3OssFileService service;

    @BeforeAll
    static void startS3() throws Exception
    {
        BlobStoreContext store = ContextBuilder.newBuilder("transient").credentials("test", "secret")
                .build(BlobStoreContext.class);
        // Port 0 lets the OS pick a free port; authentication is off, so the test credentials are
        // never checked.
        s3Proxy = S3Proxy.builder().blobStore(store.getBlobStore()).endpoint(URI.create("http://127.0.0.1:0"))
                .awsAuthentication(AuthenticationType.NONE, null, null).build();
        s3Proxy.start();
        // Waits until the server reports STARTED, so that no request reaches it earlier.
        while (!"STARTED".equals(s3Proxy.getState())) {
            Thread.sleep(10);
        }
    }

    @AfterAll
    static void stopS3() throws Exception
    {
        s3Proxy.stop();
    }

    @DynamicPropertySource
    static void endpoint(DynamicPropertyRegistry registry)
    {
        // The supplier is evaluated when the context is built, after startS3 has run, so getPort
        // gives the real bound port.
        registry.add("amazon.oss.endpoint", () -> "http://127.0.0.1:" + s3Proxy.getPort());
    }

    @Test
    void storesAndReadsBackUnderFolderPrefixes()
    {
        // createBucket returns the bucket, and lookup by name gives null for an unknown bucket; an
        // empty name yields null rather than an exception.
        assertEquals("archives", service.createBucket("archives").getName());
        assertEquals("archives", service.getBuketsByName("archives").getName());
        assertNull(service.getBuketsByName("other"));
        assertNull(service.createBucket(""));

        byte[] data = "scan-01".getBytes(StandardCharsets.UTF_8);
        // Each store method prefixes the name with its folder and returns the full key; the
        // matching get takes the bare file name.
        assertEquals("pic/a.jpg", service.storePic("a.jpg", data));
        assertArrayEquals(data, service.getPic("a.jpg"));
        assertEquals("file/a.txt", service.storeFile("a.txt", data));
        assertArrayEquals(data, service.getFile("a.txt"));
        assertEquals("pdf/a.pdf", service.storePdf("a.pdf", data));
        assertArrayEquals(data, service.getPdf("a.pdf"));
        assertEquals("picshop/b.jpg", service.storePicShop("b.jpg", data));
        assertArrayEquals(data, service.getPicShop("b.jpg"));
        assertEquals("CollectionCallVoice/c.mp3", service.storeCollectionCallVoiceMP3("c.mp3", data));

        assertTrue(service.doesExist("CollectionCallVoice/c.mp3"));
        // Keys are case-sensitive, and a missing object reads back as null.
        assertFalse(service.doesExist("collectioncallvoice/c.mp3"));
        assertNull(service.getPic("missing.jpg"));
        // The URL is path-style: endpoint, then bucket, then key.
        assertEquals("http://127.0.0.1:" + s3Proxy.getPort() + "/archives/pic/a.jpg", service.getUrl("pic/a.jpg"));
    }
}
