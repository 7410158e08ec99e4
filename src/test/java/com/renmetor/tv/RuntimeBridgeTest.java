/*
 * Checks that RuntimeBridge.INSTANCE.endpoint(i) gives the resource value for a known index, that
 * a system property named endpoint.<i> takes precedence over it, and that an index with no setting
 * throws IllegalStateException whose message contains the index.
 */
package com.renmetor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class RuntimeBridgeTest {

    @After
    public void clearOverride() {
        // System properties are JVM-wide, so the override is removed after each test so that later
        // tests read the resource value again.
        System.clearProperty("endpoint.11");
    }

    @Test
    public void systemPropertyOverridesTheResourceSetting() {
        assertEquals("http://127.0.0.1:8080", RuntimeBridge.INSTANCE.endpoint(11));
        System.setProperty("endpoint.11", "http://127.0.0.1:9999");
        assertEquals("http://127.0.0.1:9999", RuntimeBridge.INSTANCE.endpoint(11));
    }

    @Test
    public void missingSettingFailsNamingTheIndex() {
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> RuntimeBridge.INSTANCE.endpoint(12));
        assertTrue(e.getMessage(), e.getMessage().contains("12"));
    }
}
