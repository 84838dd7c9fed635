/*
 * Converts HTML to a Spanned with Html.fromHtml while letting a custom TagHandler see each tag,
 * with its attributes, first. A placeholder tag put before the HTML makes the system call
 * handleTag once at the very start. That call swaps the XMLReader's content handler for this
 * object and keeps the original as mWrapped. From then on every SAX event passes through here.
 * Start tags go to the custom handler, and the tags it declines, along with all text and other
 * events, are forwarded to the original handler, which builds the Spanned as usual. Its state is
 * set only by that first callback, so an instance serves one conversion.
 */
package com.qualeza.latte.util.html;

import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 解析 HTML 为 Spanned，并让自定义的 TagHandler 先处理标签（可读到标签属性，
 * 系统的 Html.TagHandler 读不到）。没有被处理的标签按系统默认方式解析。
 */
public class HtmlParser implements Html.TagHandler, ContentHandler {

    /**
     * 自定义标签处理
     */
    public interface TagHandler {
        /**
         * @return true 表示已处理，不再交给系统
         */
        boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes);
    }

    /**
     * 放在最前面的占位标签：系统遇到它时把解析交给 HtmlParser
     */
    private static final String HOOK_TAG = "inject";

    /**
     * May be null; then every tag goes to the system.
     */
    private final TagHandler mHandler;
    /**
     * Null until the first handleTag call; events before that still reach the original handler
     * directly, so the forwarding methods run only once it is set.
     */
    private ContentHandler mWrapped = null;
    private Editable mText = null;
    /**
     * One entry per open element, recording whether the custom handler took its start tag, so that
     * the end tag goes to the same side; endElement gets no attributes to decide again.
     */
    private final Deque<Boolean> mHandledStack = new ArrayDeque<>();

    private HtmlParser(TagHandler handler) {
        this.mHandler = handler;
    }

    @SuppressWarnings("deprecation")
    public static Spanned buildSpannedText(String html, TagHandler handler) {
        // A null html converts as an empty string, leaving only the placeholder tag, which adds no
        // text.
        final String source = "<" + HOOK_TAG + "/>" + (html == null ? "" : html);
        final HtmlParser parser = new HtmlParser(handler);
        // FROM_HTML_MODE_LEGACY keeps the older overload's paragraph handling on API 24 and up;
        // neither call passes an image getter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, null, parser);
        }
        return Html.fromHtml(source, null, parser);
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Only the first call, made for the placeholder tag, does anything; later calls for tags
        // the system doesn't know are ignored here.
        if (mWrapped == null) {
            // 第一次回调时接管 XMLReader 的 ContentHandler
            mText = output;
            mWrapped = xmlReader.getContentHandler();
            xmlReader.setContentHandler(this);
            // Stands for the placeholder element, which is already open when the swap happens; its
            // end tag pops this entry and is forwarded.
            mHandledStack.push(Boolean.FALSE);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // The placeholder is never offered to the custom handler; every other tag is, together
        // with the output text kept from the first callback.
        final boolean handled = mHandler != null && !HOOK_TAG.equalsIgnoreCase(localName)
                && mHandler.handleTag(true, localName, mText, atts);
        mHandledStack.push(handled);
        if (!handled) {
            mWrapped.startElement(uri, localName, qName, atts);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // An empty stack counts as not handled, so a stray end tag is forwarded.
        final Boolean handled = mHandledStack.isEmpty() ? Boolean.FALSE : mHandledStack.pop();
        if (handled) {
            // A tag the custom handler took on opening gets its closing call there too, with null
            // attributes.
            mHandler.handleTag(false, localName, mText, null);
        } else {
            mWrapped.endElement(uri, localName, qName);
        }
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        mWrapped.setDocumentLocator(locator);
    }

    @Override
    public void startDocument() throws SAXException {
        mWrapped.startDocument();
    }

    @Override
    public void endDocument() throws SAXException {
        mWrapped.endDocument();
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        mWrapped.startPrefixMapping(prefix, uri);
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
        mWrapped.endPrefixMapping(prefix);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        mWrapped.characters(ch, start, length);
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        mWrapped.ignorableWhitespace(ch, start, length);
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
        mWrapped.processingInstruction(target, data);
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
        mWrapped.skippedEntity(name);
    }
}
