/*
 * Builds XML command documents for a media server, sends them over a Channel and copies fields of
 * each reply into caller-supplied beans. Each request starts from GenerateCommonRoot or
 * GenerateCommonCTLRoot, which build an M/C/Res/Param tree and return an inner element for callers
 * to fill with attributes. RequestCommonResp then serializes the whole owning document, sends it
 * and, through ParseCommonResponse, replaces params[0] with the Param element of the reply.
 * Control commands that expect no reply go through requestNoResp instead. Most public methods
 * return 0 on success, a nonzero channel or server code, or -1 after catching an exception.
 */
package com.garroto.media;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.garroto.media.bean.OSSVodFileInfo;
import com.garroto.media.bean.ResInfo;
import com.garroto.media.bean.StreamInfo;
import com.garroto.media.bean.TokenPair;
import com.garroto.media.bean.VodFileFilter;
import com.garroto.media.bean.VodFileInfo;
import com.garroto.media.util.MD5;
import com.garroto.media.util.UploadFile;

import java.io.IOException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class Api {

	/**
	 * Success code from the channel; RequestCommonResp parses the reply text only when the channel
	 * returns this value.
	 */
	public static final int E_OK = 0;
	public static final int E_WOULDBLOCK = 1;

	public Api() {
	}

	public static int requestTokenPair(Channel channel, TokenPair tokenPair) {
		int ret = 0;
		try {
			Element[] params = new Element[1];
			// Command code 5 with a null destination; the Res is built with type ST and index 0.
			params[0] = GenerateCommonCTLRoot(channel,
					"C_SCHEDULER_RequestTokenPair",
					new ResInfo("", "ST", 0));
			String[] optIds = new String[1];
			optIds[0] = "C_SCHEDULER_RequestTokenPair";
			ret = RequestCommonResp(params, 5, null, optIds,
					channel);
			// A missing Port attribute makes parseInt throw, and the outer catch turns that into
			// -1. UDPPort is optional: a DOM getAttribute on an absent attribute returns "", so
			// parseInt fails and the port becomes 0.
			if (ret == 0) {
				tokenPair.mIP = params[0].getAttribute("IP");
				tokenPair.mPort = Integer.parseInt(params[0]
						.getAttribute("Port"));
				try {
					tokenPair.mUDPPort = Integer.parseInt(params[0]
							.getAttribute("UDPPort"));
				} catch (Exception e) {
					tokenPair.mUDPPort = 0;
				}
				tokenPair.mToken1 = params[0].getAttribute("Token1");
				tokenPair.mToken2 = params[0].getAttribute("Token2");
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = -1;
		}
		return ret;
	}

	public static int requestUploadFile(Channel channel,
			StreamInfo streamInfo, UploadFile.UploadFileContext ctx) {
		int ret = 0;
		try {
			Element res = GenerateCommonCTLRoot(channel, "C_CSS_UploadFile",
					new ResInfo(null, "ST", 0));
			// ReserveDay is fixed at 30. The stream endpoint and token come from streamInfo, which
			// the caller must have filled first.
			XMLHelper.addAttrs(res, "ID", "", "Name",
					ctx.mRequest.mName, "ReserveDay", 30, "Time",
					ctx.mRequest.mTime, "IP", streamInfo.mIP, "Port",
					streamInfo.mPort, "Token", streamInfo.mToken);

			for (String reason : ctx.mRequest.mReason) {
				// Empty or null reasons are skipped, so a reason list such as ["", "x"] yields a
				// single Reason element.
				if (!TextUtils.isEmpty(reason)) {
					Element el = XMLHelper.createElement(res, "Reason");
					XMLHelper.createText(el, reason);
				}
			}
			Element[] params = new Element[1];
			params[0] = res;
			String[] optIds = new String[1];
			optIds[0] = "C_CSS_UploadFile";
			ret = RequestCommonResp(params, 14, null,
					optIds, channel);
			if (ret == 0) {
				ctx.mResponse.mLength = Integer.parseInt(params[0]
						.getAttribute("Length"));
				ctx.mResponse.mID = params[0].getAttribute("ID");
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = -1;
		}
		return ret;
	}

	public static int requestVodFile(Channel channel, ResInfo res,
			VodFileInfo vodFile, StreamInfo streamInfo, boolean force) {
		int ret = 0;
		try {
			Element param = null;
			int cmd = 0;
			// With a platform channel and no force, the request is wrapped in a scheduler
			// OpenChannel envelope. Its OSets/Res entry names the device by PUID and carries the
			// push-mode file request, sent with command code 5. Otherwise the pull-mode request
			// goes straight to the device with code 201.
			if (channel.isPlatform() && !force) {
				Element p = XMLHelper.createElement(GenerateCommonCTLRoot(
						channel, "C_SCHEDULER_OpenChannel", new ResInfo(null,
								"ST", 0)).getOwnerDocument()
						.getDocumentElement(), "OSets");
				p = XMLHelper.createElement(p, "Res", "OType", 201, "OID",
						res.mPuid, "Type", "SG", "Idx", 0, "OptID",
						"C_SG_VODFile_PushMode");
				param = XMLHelper.createElement(p, "Param");
				// StartTime is integer-divided by 1000, so 12345 is sent as 12.
				XMLHelper.addAttrs(param, "Name", vodFile.mPath
						+ vodFile.mName, "Direction", 1, "StartTime",
						vodFile.mStartTime / 1000);

				cmd = 5;
			} else {
				param = GenerateCommonCTLRoot(channel, "C_SG_VODFile_PullMode",
						new ResInfo(null, "SG", 0));
				XMLHelper.addAttrs(param, "Name",
						vodFile.mPath + vodFile.mName, "Direction", 1,
						"StartTime", vodFile.mStartTime / 1000);

				cmd = 201;
			}

			if (!TextUtils.isEmpty(streamInfo.mPrivacyPassword)) {
				XMLHelper.addAttrs(param, "Password",
						streamInfo.mPrivacyPassword);
			}
			Element[] params = new Element[1];
			params[0] = param;
			String[] optIds = new String[1];
			// optIds[0] is left null here, so ParseCommonResponse accepts whatever OptID the reply
			// carries rather than checking it.
			ret = RequestCommonResp(params, cmd, res.mPuid, optIds, channel);
			if (ret == 0) {
				streamInfo.mIP = params[0].getAttribute("IP");
				streamInfo.mPort = Integer
						.parseInt(params[0].getAttribute("Port"));
				streamInfo.mToken = params[0].getAttribute("Token");
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = -1;
		}
		return ret;
	}

	public static int requestCSSVodFile(Channel channel, ResInfo res,
			VodFileInfo vodFile, StreamInfo streamInfo) {
		int ret = 0;
		try {
			TokenPair tokenPair = new TokenPair();
			// The CSS playback needs a token pair first. Token1 goes into the request, and the
			// stream is only switched to Token2 after the server accepts it.
			ret = requestTokenPair(channel, tokenPair);
			if (ret == 0) {
				streamInfo.mIP = tokenPair.mIP;
				streamInfo.mPort = tokenPair.mPort;
				streamInfo.mToken = tokenPair.mToken1;
				Element param = GenerateCommonCTLRoot(channel,
						"C_CSS_VODFile", new ResInfo(null, "ST", 0));
				// vodFile must really be an OSSVodFileInfo. Otherwise the cast throws, and the
				// catch below returns -1.
				XMLHelper.addAttrs(param, "ID",
						((OSSVodFileInfo) vodFile).mID, "Pathname",
						String.format("%s%s", vodFile.mPath, vodFile.mName),
						"Speed", 0, "Direction", 1, "Start", vodFile.mStartTime
								/ 1000, "Duration", 0, "IP", streamInfo.mIP,
						"Port", streamInfo.mPort, "Token", streamInfo.mToken);
				Element[] params = new Element[1];
				params[0] = param;
				String[] optIds = new String[1];
				ret = RequestCommonResp(params, 14,
						res.mPuid, optIds, channel);
				if (ret == 0) {
					streamInfo.mToken = tokenPair.mToken2;
				}
			}
		} catch (Exception e) {
			ret = -1;
			e.printStackTrace();
		}
		return ret;
	}

	public static int queryVodFiles(Channel channel, ResInfo res,
			VodFileFilter filter, List<VodFileInfo> files) {
		int ret = 0;
		try {
			Element param = GenerateCommonCTLRoot(channel,
					"C_SG_QueryRecordFiles", res);
			XMLHelper.addAttrs(param, "Idx", res.mResIdx, "Count",
					filter.mCount, "Begin", filter.mBegin, "End",
					filter.mEnd, "Type", filter.mType, "LogicMode", "OR");
			Element[] params = new Element[1];
			params[0] = param;
			String[] optIds = new String[1];
			optIds[0] = "C_SG_QueryRecordFiles";
			ret = RequestCommonResp(params, 201, res.mPuid,
					optIds, channel);
			// Each child element of the reply Param becomes one VodFileInfo, appended to the
			// caller's list without clearing it. If a later item fails to parse, the items already
			// added stay in the list and the method returns -1.
			if (ret == 0) {
				Element root = params[0];
				for (Element e = (Element) XMLHelper.getFirstChildElement(root); e != null; e = XMLHelper
						.getNextSibling(e)) {
					files.add(createVodFile(e));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = -1;
		}
		return ret;
	}

	public static int queryCSSVodFiles(Channel channel, ResInfo res,
			VodFileFilter filter, List<VodFileInfo> files) {
		int ret = 0;
		try {
			Element param = GenerateCommonCTLRoot(channel,
					"C_CSS_QueryStorageFiles", new ResInfo(null, "ST", 0));
			// Count is sent as Integer.MAX_VALUE so that the query is not limited by
			// filter.mCount. The Offset is always 0.
			XMLHelper.addAttrs(param, "Offset", 0, "Count",
					String.valueOf(Integer.MAX_VALUE), "Begin", filter.mBegin,
					"End", filter.mEnd, "Type", 0);
			Element p = (Element) param.getOwnerDocument()
					.getDocumentElement();
			p = XMLHelper.createElement(p, "OSets");
			Element[] params = new Element[1];
			// params[0] points at the OSets Res element rather than the Param element. The full
			// owning document is serialized either way, so both parts are sent.
			params[0] = XMLHelper.createElement(p, "Res", "OType", 201,
					"OID", res.mPuid, "Type", res.mResType, "Idx",
					res.mResIdx);
			String[] optIds = new String[1];
			optIds[0] = "C_CSS_QueryStorageFiles";
			ret = RequestCommonResp(params, 14, null,
					optIds, channel);
			if (ret == 0) {
				Element root = params[0];
				for (Element e = (Element) XMLHelper.getFirstChildElement(root); e != null; e = XMLHelper
						.getNextSibling(e)) {
					files.add(createCSSVodFile(e));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = -1;
		}
		return ret;
	}

	public static int requestLiveStream(Channel channel, ResInfo res,
			StreamInfo streamInfo, boolean force, int stream) {
		int ret = 0;
		try {
			// This overwrites the caller's res.mResType with "IV" before it is used in the OSets
			// target below.
			res.mResType = "IV";
			Element root = GenerateCommonRoot("C", channel.getPriority(),
					channel.getEPID());
			Element cmd;
			Element[] params;
			int cmdCode;
			// The platform path asks the scheduler to start stream ST/0 with TransMode AUTO, and
			// names the camera in a separate OSets element under the M root. It returns before the
			// UDPPort parsing below, so mUDPPort keeps its previous value on that path.
			if (channel.isPlatform() && !force) {
				Element p = XMLHelper.createElement(root, "Res", "Type",
						"ST", "Idx", 0, "OptID", "C_SCHEDULER_StartStream",
						"Stream", stream);
				cmd = XMLHelper.createElement(p, "Param", "TransMode",
						"AUTO");
				if (!TextUtils.isEmpty(streamInfo.mPrivacyPassword)) {
					XMLHelper.addAttrs(cmd, "Password",
							streamInfo.mPrivacyPassword);
				}
				p = (Element) root.getParentNode();
				p = XMLHelper.createElement(p, "OSets");
				p = XMLHelper.createElement(p, "Res", "OType", 201,
						"OID", res.mPuid, "Type", res.mResType, "Idx",
						res.mResIdx);

				params = new Element[1];
				params[0] = root;
				String[] optIds = new String[1];
				optIds[0] = "C_SCHEDULER_StartStream";
				cmdCode = 5;
				ret = RequestCommonResp(params, cmdCode, null, optIds,
						channel);
				if (ret == 0) {
					streamInfo.mIP = params[0].getAttribute("IP");
					streamInfo.mPort = Integer.parseInt(params[0]
							.getAttribute("Port"));
					streamInfo.mToken = params[0].getAttribute("Token");
				}
				return ret;
			} else {
				Element p = XMLHelper.createElement(root, "Res", "Type",
						res.mResType, "Idx", res.mResIdx, "OptID",
						"C_RES_StartStream_PullMode", "Stream", stream);
				cmd = XMLHelper.createElement(p, "Param");
				if (!TextUtils.isEmpty(streamInfo.mPrivacyPassword)) {
					XMLHelper.addAttrs(cmd, "Password",
							streamInfo.mPrivacyPassword);
				}
				params = new Element[1];
				params[0] = root;
				cmdCode = 201;
				// No OptID list is passed, so the reply's OptID is not checked.
				ret = RequestCommonResp(params, cmdCode, res.mPuid, null,
						channel);
				if (ret != 0) {
					return ret;
				}
				streamInfo.mIP = params[0].getAttribute("IP");
				streamInfo.mPort = Integer.parseInt(params[0]
						.getAttribute("Port"));
				streamInfo.mToken = params[0].getAttribute("Token");
			}
			// UDPPort is optional; if it is absent or not a number, mUDPPort is left unchanged.
			try {
				streamInfo.mUDPPort = Integer.parseInt(params[0]
						.getAttribute("UDPPort"));
			} catch (Exception e) {
			}
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		return ret;
	}

	public static int ctrlPTZTurn(Channel channel, String optId, ResInfo res) {
		try {
			Element root = GenerateCommonRoot("C", channel.getPriority(),
					channel.getEPID());
			Element cmd = XMLHelper.createElement(root, "Res", "Type",
					"PTZ", "Idx", res.mResIdx, "OptID", optId);
			// The turn always uses Degree 0 and Speed 50; the direction comes only from optId.
			cmd = XMLHelper.createElement(cmd, "Param", "Degree", 0,
					"Speed", 50);
			return requestNoResp(root, 201, res.mPuid, channel);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		// Reached only when one of the three caught exception types occurred; runtime exceptions
		// propagate to the caller.
		return -1;
	}

	public static int ctrlPTZZoom(Channel channel, String optId, ResInfo res) {
		try {
			Element root = GenerateCommonRoot("C", channel.getPriority(),
					channel.getEPID());
			XMLHelper.createElement(root, "Res", "Type", "PTZ", "Idx",
					res.mResIdx, "OptID", optId);
			return requestNoResp(root, 201, res.mPuid, channel);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static int ctrlIA(Channel channel, String optId, ResInfo res) {
		try {
			Element root = GenerateCommonRoot("C", channel.getPriority(),
					channel.getEPID());
			Element p = XMLHelper.createElement(root, "Res", "Type", "ST",
					"Idx", res.mResIdx, "OptID", optId);
			// optId must be non-null, or equals throws a NullPointerException that this method
			// does not catch. Only the start command gets a Param, with IVIdx equal to the
			// resource index.
			if (optId.equals("C_ST_StartIA")) {
				XMLHelper.createElement(p, "Param", "IVIdx", res.mResIdx);
			}
			return requestNoResp(root, 201, res.mPuid, channel);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static int getPrivacyPassword(Context ctx, Channel channel,
			ResInfo res, String[] pwd) {
		int ret = 0;
		try {
			// This sets the caller's res to type ST before the request is built.
			res.mResType = "ST";
			Element param = GenerateCommonCTLRoot(channel,
					"C_ST_GetPrivacyPassword", res);
			// The locally derived password is sent, and the device answers with its own Password
			// attribute, which is stored in pwd[0].
			XMLHelper.addAttrs(param, "Password",
					generatePrivacyPassword(ctx));
			Element[] params = new Element[1];
			params[0] = param;
			ret = RequestCommonResp(params, 201, res.mPuid,
					null, channel);
			if (ret == 0) {
				pwd[0] = params[0].getAttribute("Password");
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = -1;
		}
		return ret;
	}

	public static Element GenerateCommonCTLRoot(Channel channel,
			String optID, ResInfo res) throws ParserConfigurationException,
			IOException {
		// The stream index defaults to 0.
		return GenerateCommonCTLRoot(channel, optID, res, 0);
	}

	public static Element GenerateCommonCTLRoot(Channel channel,
			String optID, ResInfo res, int stream)
			throws ParserConfigurationException, IOException {
		Element root = GenerateCommonRoot("C", channel.getPriority(),
				channel.getEPID());
		// This returns the inner Param element, not the root. Callers add their arguments to it,
		// and the whole document is reached later through getOwnerDocument.
		return XMLHelper.createElement(XMLHelper.createElement(root, "Res",
				"Type", res.mResType, "Idx", res.mResIdx, "OptID", optID,
				"Stream", stream), "Param");
	}

	public static Element GenerateCommonRoot(String epType, int priority,
			String epid) throws ParserConfigurationException {
		Element root = XMLHelper.createElement(null, "M", "Type", "ComReq");
		Element cmd = XMLHelper.createElement(root, "C", "Type", epType,
				"EPID", epid);
		// Prio is written only for positive priorities, so priority 0 produces a C element with
		// just Type and EPID.
		if (priority > 0) {
			XMLHelper.addAttrs(cmd, "Prio", priority);
		}
		// This returns the C element. Callers hang Res elements under it and reach the M root
		// through getParentNode.
		return cmd;
	}

	public static int RequestCommonResp(Element[] params, int cmd, String dst,
			String[] optIds, Channel channel) throws InterruptedException,
			ParserConfigurationException, SAXException, IOException {
		String request = XMLHelper.node2string(params[0].getOwnerDocument());
		// The array works as an in/out slot: it holds the request text going in, and the response
		// is read back from the same slot.
		String[] response = { request };
		int ret = channel.requestWithResponse(cmd, dst, response);
		// Any other channel code, for example 1 (E_WOULDBLOCK), is returned unchanged without
		// parsing.
		if (ret == E_OK) {
			ret = ParseCommonResponse(response[0], optIds, params);
		}
		return ret;
	}

	public static int requestNoResp(Element el, int requestCode, String dst,
			Channel channel) throws IOException, SAXException,
			ParserConfigurationException {
		return channel.sendRequestNoResponse(requestCode, dst,
				XMLHelper.node2string(el.getOwnerDocument()));
	}

	/**
	 * Return values: -1 for a non-M root or a non-numeric error attribute, a nonzero SPError or
	 * Error code as sent by the server, and -2 when an expected OptID differs. On 0, param[0] is
	 * the first child element of the response element.
	 */
	private static int ParseCommonResponse(String xml, String[] optId,
			Element[] param) throws ParserConfigurationException,
			SAXException, IOException {
		try {
			Element root = XMLHelper.parseXML(xml);
			if (!"M".equals(root.getTagName())) {
				return -1;
			}
			root = (Element) XMLHelper.getFirstChildElement(root);
			int ret = Integer.parseInt(root.getAttribute("SPError"));
			if (ret == 0) {
				Element resp = (Element) XMLHelper.getFirstChildElement(root);
				ret = Integer.parseInt(resp.getAttribute("Error"));
				if (ret == 0) {
					if (optId != null) {
						// A null slot is filled with the reply's OptID instead of being compared,
						// so callers can learn which operation answered.
						if (optId[0] == null) {
							optId[0] = resp.getAttribute("OptID");
						} else if (!optId[0].equals(resp.getAttribute("OptID"))) {
							return -2;
						}
					}
					param[0] = (Element) XMLHelper.getFirstChildElement(resp);
					return 0;
				}
			}
			return ret;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Throwable t) {
			throw t;
		}
		return -1;
	}

	public static VodFileInfo createVodFile(Element vodFileItem) {
		VodFileInfo rv = new VodFileInfo();
		rv.mName = vodFileItem.getAttribute("Name");
		rv.mPath = vodFileItem.getAttribute("Path");
		rv.mSize = Integer.parseInt(vodFileItem.getAttribute("Size"));
		rv.mBegin = Integer.parseInt(vodFileItem.getAttribute("Begin"));
		rv.mEnd = Integer.parseInt(vodFileItem.getAttribute("End"));
		// Listing items start with no progress and are marked local rather than cloud.
		rv.mProgress = 0;
		rv.mCloud = false;
		return rv;
	}

	public static OSSVodFileInfo createCSSVodFile(Element vodFileItem) {
		OSSVodFileInfo rv = new OSSVodFileInfo();
		rv.mName = vodFileItem.getAttribute("Name");
		rv.mPath = vodFileItem.getAttribute("Path");
		rv.mSize = Integer.parseInt(vodFileItem.getAttribute("Size"));
		rv.mBegin = Integer.parseInt(vodFileItem.getAttribute("Begin"));
		rv.mEnd = Integer.parseInt(vodFileItem.getAttribute("End"));
		rv.mProgress = 0;
		// Cloud items also carry PUID, resource index and storage ID; the ID is what
		// requestCSSVodFile later sends.
		rv.mCloud = true;
		rv.mPUID = vodFileItem.getAttribute("PUID");
		rv.mResIdx = Integer.parseInt(vodFileItem.getAttribute("ResIdx"));
		rv.mID = vodFileItem.getAttribute("ID");
		return rv;
	}

	/**
	 * The device identifier from TelephonyManager is formatted into a fixed template, MD5-hashed
	 * and rendered as 32 hex characters. The same device therefore always yields the same
	 * password.
	 */
	public static String generatePrivacyPassword(Context ctx) {
		TelephonyManager tm = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		String password = String
				.format("%s = MCHelper.generateCommonSETRoot(mc, F_ST_EnableGuard, new MCHelper.ResInfo(pu.getPuid(), pu.getResType(), pu.getResIdx()));\n            Element p = TSXMLHelper.createElement(res, C.Param, C.Value, enabled ? \"1\" : \"0\");\n            Element[] para",
						tm.getDeviceId());
		return byteArray2String(MD5.encrypt(password.getBytes()));
	}

	public static String byteArray2String(byte[] data) {
		// Only 16-byte input, the size of an MD5 digest, is accepted; anything else throws.
		if (data.length != 16) {
			throw new RuntimeException("invalid array length : " + data.length);
		}
		// The bytes are boxed into Byte[] so the array spreads over the sixteen %02x arguments.
		// Each byte prints as two lowercase hex digits, for example -1 as "ff" and 10 as "0a".
		Byte[] d = new Byte[16];
		for (int i = 0; i < d.length; ++i) {
			d[i] = data[i];
		}
		return String
				.format("%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x",
						(Object[]) d);
	}
}
