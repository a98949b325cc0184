package app.config

object SiteHosts {
    private val PROD_HOSTS: Map<String, Any> = mapOf(
        "common" to "https://intl-app-gw.studyapp.example",
        "gateway" to "https://international-gateway.studyapp-cn.example",
        "log_report" to "https://openapi.studyapp.example",
        "h5_host_list" to ProdDomains.getDomains()
    )

    private val PRE_HOSTS: Map<String, Any> = mapOf(
        "common" to "https://pre-intl-app-gw.studyapp.example",
        "gateway" to "https://pre-international-gateway.studyapp-cn.example",
        "log_report" to "https://pre-openapi.studyapp.example",
        "h5_host_list" to PreDomains.getDomains()
    )

    private val TEST_HOSTS: Map<String, Any> = mapOf(
        "common" to "http://stage-internal.appgw.studyapp-qa.example",
        "gateway" to "http://stage-international-gateway.studyapp-qa.example",
        "log_report" to "https://pre-openapi.studyapp.example",
        "h5_host_list" to TestDomains.getDomains()
    )

    fun getProdHosts(): Map<String, Any> = pointed(PROD_HOSTS)

    fun getPreHosts(): Map<String, Any> = pointed(PRE_HOSTS)

    fun getTestHosts(): Map<String, Any> = pointed(TEST_HOSTS)

    /**
     * The setting `study.host` (a system property holding a base URL, e.g. the backend stand-in's
     * `http://127.0.0.1:<port>/`) points every host at that one server, and the H5 host list at its
     * host name; unset, the hosts above apply.
     */
    private fun pointed(hosts: Map<String, Any>): Map<String, Any> {
        val base = System.getProperty("study.host") ?: return hosts
        return hosts.mapValues { (_, host) -> if (host is String) base else arrayListOf(java.net.URI(base).host) }
    }

    object ProdDomains {
        private val DOMAINS: ArrayList<String> = arrayListOf(
            "studyapp.example",
            "kr.studyapp.example",
            "learn.partner-vn.example",
            "jp.studyapp.example",
            "tw.studyapp.example",
            "studyapp-ae.example",
            "ksa.studyapp.example",
            "us.studyapp.example",

        )

        fun getDomains(): ArrayList<String> = DOMAINS
    }

    object PreDomains {
        private val DOMAINS: ArrayList<String> = arrayListOf(
            "studyapp-ae.example",
            "pre-hk.prehost.example",
            "pre-k2.prehost.example",
            "pre-vn.prehost.example",
            "pre-jp.prehost.example",
            "pre-tw.prehost.example",
            "pre-ae.prehost.example",
            "pre-sa.prehost.example",
            "pre-us.prehost.example",
        )

        fun getDomains(): ArrayList<String> = DOMAINS
    }

    object TestDomains {
        private val DOMAINS: ArrayList<String> = arrayListOf(
            "studyapp-ae.example",
            "test-hk.testhost.example",
            "test-k2.testhost.example",
            "test-vn.testhost.example",
            "test-jp.testhost.example",
            "test-tw.testhost.example",
            "test-ae.testhost.example",
            "test-sa.testhost.example",
            "test-us.testhost.example"
        )

        fun getDomains(): ArrayList<String> = DOMAINS
    }
}
