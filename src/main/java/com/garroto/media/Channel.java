package com.garroto.media;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * 与平台/设备的信令通道, {@link Api} 通过它发送 XML 请求
 */
public interface Channel {

    /**
     * 是否经由平台转发
     */
    boolean isPlatform();

    int getPriority();

    String getEPID();

    /**
     * 发送请求并等待应答
     *
     * @param cmd     命令码
     * @param dst     目标 PUID, 为 null 时发给平台
     * @param request [0] 传入请求 XML, 返回时为应答 XML
     * @return {@link Api#E_OK} 表示成功
     */
    int requestWithResponse(int cmd, String dst, String[] request) throws InterruptedException,
            ParserConfigurationException, SAXException, IOException;

    /**
     * 发送请求, 不等待应答
     */
    int sendRequestNoResponse(int cmd, String dst, String xml) throws IOException, SAXException,
            ParserConfigurationException;
}
