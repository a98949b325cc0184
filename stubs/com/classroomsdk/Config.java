// Stand-in for the classroom SDK's configuration constants (proprietary, not served): the bases of
// the agreement and ICP pages. They point at this machine, since the SDK's own hosts are not used
// here.
package com.classroomsdk;

public class Config {
    public static String AgreementURl = "http://localhost/agreement/";
    public static String ICP_URl = "http://localhost/icp.html";
}
