package com.cyvonex.libs.hyper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class HyperEngineTest {

    public static class Unmarked extends HyperModule {
    }

    @Module(name = "weexOnly", forWeex = true)
    public static class WeexOnly extends HyperModule {
    }

    @Module(name = "page", forWebView = true)
    public static class Page extends HyperModule {
    }

    @Test
    public void onlyAnnotatedWebViewModulesAreRegistered() {
        assertThrows(IllegalArgumentException.class, () -> HyperEngine.registerModuleClass(Unmarked.class));

        HyperEngine.registerModuleClass(WeexOnly.class);
        HyperEngine.registerModuleClass(Page.class);
        assertFalse(HyperEngine.getModules().containsKey("weexOnly"));
        assertSame(Page.class, HyperEngine.getModules().get("page"));
    }
}
