// Stand-in for the Hyphenate IM SDK (see EMClient): the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
