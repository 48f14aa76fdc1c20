// Stand-in for the vivo ad SDK (an ad service, not rebuilt here): the link back to the app, which
// the stand-in never opens.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
