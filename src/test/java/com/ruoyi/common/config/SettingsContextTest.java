/*
 * Boots a minimal non-web Spring context with fixed mulin.* properties. It checks that MulinConfig
 * binds them, read both through the injected bean and through static members. It then checks that
 * the text transforms follow the enabled switch.
 */
package com.ruoyi.common.config;

import static org.junit.jupiter.api.Assertions.*;

import com.ruoyi.common.utils.TextTransformUtils;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * The only test that loads TextTransformUtils: it reads its switch once, after this context binds it.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE,
        properties = { "mulin.name=Back Office", "mulin.copyrightYear=2026", "mulin.isTextTransform=true",
                "mulin.loginTitle=Archives", "mulin.version=1.2", "mulin.profile=/data/profile", "mulin.addressEnabled=true" })
class SettingsContextTest
{
    // Acts as the consuming application's configuration: it turns on property binding and scans
    // the config package, and nothing else is loaded.
    @Configuration
    @EnableConfigurationProperties
    @ComponentScan("com.ruoyi.common.config")
    static class ConsumingApplication
    {
    }

    @Autowired
    private MulinConfig mulinConfig;

    @Test
    void settingsAreBoundAndTextFollowsTheSwitch()
    {
        assertEquals("Back Office", mulinConfig.getName());
        assertEquals("2026", mulinConfig.getCopyrightYear());
        // From here the values are read through static members, so binding the bean must also fill
        // class-level state for these checks to pass.
        assertTrue(MulinConfig.getIsTextTransform());
        assertEquals("Archives", MulinConfig.loginTitle);
        assertEquals("1.2", MulinConfig.getVersion());
        assertEquals("/data/profile", MulinConfig.getProfile());
        assertTrue(MulinConfig.isAddressEnabled());
        assertEquals("/data/archives/upload", ArchiveUploadConfig.getPath());

        // With the switch on, transformStr upper-cases letters, including non-ASCII ones, and
        // leaves digits, hyphen and space alone; transformBig turns an empty string into null, not
        // an empty string.
        assertEquals("ABC-1 ÄÖ", TextTransformUtils.transformStr("aBc-1 ÄÖ"));
        assertEquals("abc-1 ä", TextTransformUtils.transformSmall("AbC-1 ä"));
        assertNull(TextTransformUtils.transformBig(""));
    }
}
