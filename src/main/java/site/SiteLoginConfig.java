package site;

import com.melderio.cyvonex.engine.login.theme.LoginModule;

/**
 * Which login page the business page opens for the current site, from the site's login
 * capacity.
 */
public class SiteLoginConfig {

    public static final SiteLoginConfig INSTANCE = new SiteLoginConfig();

    public boolean isOneKeyLoginEnabled() {
        return LoginModule.capacity.getSupportOneKeyLogin();
    }

    public boolean isKakaoLoginEnabled() {
        return LoginModule.INSTANCE.supportKakaoLogin();
    }
}
