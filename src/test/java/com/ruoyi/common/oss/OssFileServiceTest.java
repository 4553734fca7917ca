/*
 * Registers OssFileService as a plain @Bean and runs it against OssStandInServer, an in-memory
 * server on 127.0.0.1. It checks each folder-specific store and get pair, the existence checks,
 * and the signed URLs. It also checks what a store returns once the server is gone.
 */
package com.ruoyi.common.oss;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import ossserver.OssStandInServer;

/**
 * OssFileService registered as a consuming application registers it, against the OSS stand-in in stubs/.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE,
        properties = { "oss.accessKeyId=test", "oss.accessKeySecret=secret", "oss.bucketName=archives" })
class OssFileServiceTest
{
    private static OssStandInServer ossServer;

    @Configuration
    static class ConsumingApplication
    {
        /**
         * destroyMethod makes the context call destroy when it closes; the service is created
         * directly, as a consuming application would create it.
         */
        @Bean(destroyMethod = "destroy")
        OssFileService ossFileService()
        {
            return new OssFileService();
        }
    }

    @Autowired
    private OssFileService service;

    @BeforeAll
    static void startOss() throws Exception
    {
        ossServer = new OssStandInServer();
    }

    @AfterAll
    static void stopOss()
    {
        ossServer.stop();
    }

    @DynamicPropertySource
    static void endpoint(DynamicPropertyRegistry registry)
    {
        // The endpoint exists only after startOss has bound a port, so it is given as a supplier
        // that is read later.
        registry.add("oss.endpoint", () -> ossServer.getEndpoint());
    }

    @Test
    void storesAndReadsBackUnderFolderPrefixes()
    {
        byte[] data = "scan-01".getBytes(StandardCharsets.UTF_8);
        assertEquals("pic/a.jpg", service.storePic("a.jpg", data));
        assertArrayEquals(data, service.getPic("a.jpg"));
        assertEquals("doc/a.doc", service.storeDoc("a.doc", data));
        assertArrayEquals(data, service.getDoc("a.doc"));
        assertEquals("html/a.html", service.storeHtml("a.html", data));
        assertArrayEquals(data, service.getHtml("a.html"));
        assertEquals("pdf/a.pdf", service.storePdf("a.pdf", data));
        assertArrayEquals(data, service.getPdf("a.pdf"));
        assertEquals("file/a.txt", service.storeFile("a.txt", data));
        assertArrayEquals(data, service.getFile("a.txt"));

        assertTrue(service.doesExist("file/a.txt"));
        // doesExist takes the full key, so the bare file name is not found.
        assertFalse(service.doesExist("a.txt"));
        assertNull(service.getPic("missing.jpg"));
        String url = service.getUrl("pdf/a.pdf");
        // getUrl gives a signed URL with query parameters; the server never checks signatures, so
        // only the URL's shape is tested.
        assertTrue(url.startsWith(ossServer.getEndpoint() + "/archives/pdf/a.pdf?"), url);
        assertTrue(url.contains("Signature="), url);

        // With the server stopped, a store fails and returns null instead of throwing.
        ossServer.stop();
        assertNull(service.storeFile("b.txt", data));
    }
}
