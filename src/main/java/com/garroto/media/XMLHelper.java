/*
 * Builds, walks, serializes and parses DOM trees for signalling XML. Calling createElement with a
 * null parent starts a new document and returns its root; calling it again with that root or its
 * children as parent grows the tree. node2string turns the owning Document into text. parseXML
 * does the reverse, and getFirstChildElement with getNextSibling walk a parsed tree element by
 * element.
 */
package com.garroto.media;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 信令 XML 的 DOM 辅助方法
 */
public class XMLHelper {

    /**
     * A new factory and builder per call, so no parser state is shared between calls or threads.
     */
    private static DocumentBuilder newBuilder() throws ParserConfigurationException {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder();
    }

    /**
     * 创建元素并挂到 parent 下; parent 为 null 时新建文档, 元素作为文档根
     *
     * @param kv 属性名, 属性值 成对出现
     */
    public static Element createElement(Element parent, String tag, Object... kv)
            throws ParserConfigurationException {
        Element el;
        if (parent == null) {
            // The new element becomes the document element, so each parent == null call starts a
            // separate document.
            Document doc = newBuilder().newDocument();
            el = doc.createElement(tag);
            doc.appendChild(el);
        } else {
            el = parent.getOwnerDocument().createElement(tag);
            parent.appendChild(el);
        }
        addAttrs(el, kv);
        return el;
    }

    /**
     * 成对设置属性, 值为 null 时写空串
     */
    public static void addAttrs(Element el, Object... kv) {
        // The bound i + 1 < kv.length drops an unpaired last key: with kv = {"a", 1, "b"} only
        // a="1" is set.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            el.setAttribute(String.valueOf(kv[i]), kv[i + 1] == null ? "" : String.valueOf(kv[i + 1]));
        }
    }

    public static void createText(Element el, String text) {
        el.appendChild(el.getOwnerDocument().createTextNode(text));
    }

    /**
     * 第一个子元素, 没有时返回 null
     */
    public static Element getFirstChildElement(Element el) {
        // Skips text and comment nodes, such as whitespace between tags, and returns the first
        // real element.
        for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) n;
            }
        }
        return null;
    }

    /**
     * 下一个兄弟元素, 没有时返回 null
     */
    public static Element getNextSibling(Element el) {
        for (Node n = el.getNextSibling(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) n;
            }
        }
        return null;
    }

    public static String node2string(Document doc) {
        try {
            doc.setXmlStandalone(true);
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(doc), new StreamResult(writer));
            return writer.toString();
        } catch (TransformerException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 解析 XML 文本, 返回根元素
     */
    public static Element parseXML(String xml) throws ParserConfigurationException, SAXException,
            IOException {
        // Only the root element is returned; its document stays reachable through
        // getOwnerDocument.
        return newBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
    }
}
