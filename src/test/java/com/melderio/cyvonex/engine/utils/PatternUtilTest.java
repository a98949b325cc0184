package com.melderio.cyvonex.engine.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PatternUtilTest {

    @Test
    public void phoneRulesApplyTheMainlandFormatOnlyUnderPlus86() {
        assertTrue(PatternUtil.isChinaDialCode("+86"));
        assertTrue(PatternUtil.isChinaDialCode("86"));
        assertFalse(PatternUtil.isChinaDialCode("82"));
        assertTrue(PatternUtil.isChinaTel("13812345678"));
        assertFalse(PatternUtil.isChinaTel("1012345678"));
        assertTrue(PatternUtil.isNumeric("01012345678"));
        assertFalse(PatternUtil.isNumeric("010-1234"));
    }

    @Test
    public void emailAndPasswordRules() {
        assertTrue(PatternUtil.isEmail("parent.one@mail.example"));
        assertFalse(PatternUtil.isEmail("parent@mail"));
        assertFalse(PatternUtil.isEmail(null));
        assertTrue(PatternUtil.checkSecret("abc123!"));
        assertFalse(PatternUtil.checkSecret("abc12"));
        assertFalse(PatternUtil.checkSecret("abc 1234"));
        assertFalse(PatternUtil.checkSecret("a123456789012345678901"));
    }
}
