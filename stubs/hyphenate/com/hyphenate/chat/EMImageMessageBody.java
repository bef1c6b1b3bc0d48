// Stand-in for the Hyphenate IM SDK (see EMClient): an image message. The in-process service uploads
// nothing, so the image's remote and thumbnail URLs are its local file's URI.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {
    private final String localUrl;
    private final boolean sendOriginalImage;

    public EMImageMessageBody(File imageFile, boolean sendOriginalImage) {
        this.localUrl = imageFile.getPath();
        this.sendOriginalImage = sendOriginalImage;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return new File(localUrl).toURI().toString();
    }

    public String getThumbnailUrl() {
        return getRemoteUrl();
    }

    public boolean isSendOriginalImage() {
        return sendOriginalImage;
    }
}
