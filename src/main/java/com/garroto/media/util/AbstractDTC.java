/*
 * Runs one transfer session on its own thread through the native DTC calls: create obtains a
 * handle, and run polls the connection until it is ready, then loops reading frames and/or calling
 * onWrite according to the flag bits. Subclasses hook onPreExecute, onRead, onWrite and
 * onPostExecute, which all run on the worker thread. Info and error events are posted to a Handler
 * on the constructing thread's looper, or the main looper, and reach the listeners there. close
 * stops the loop and blocks until run's finally block has closed the handle and called
 * onPostExecute.
 */
package com.garroto.media.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.regex.Pattern;

abstract public class AbstractDTC extends Thread {

	private static final String TAG = "AbstractDTC";
	
	public interface OnInfoListener
    {
		void onInfo(AbstractDTC rp, int what, int arg1);
    };

    private OnInfoListener mInfoListener = null;

    public interface OnErrorListener
    {
    	void onError(AbstractDTC rp, int what, int arg1);
    };

    private OnErrorListener mErrorListener = null;

	/**
	 * msg.what values for the internal handler; the public codes below travel in arg1.
	 */
	private static final int DTC_ERROR = 100;
	public static final int DTC_ERROR_UNKNOWN = 1;

	private static final int DTC_INFO = 200;

	public static final int DTC_INFO_BUFFERING_START = 701;
	public static final int DTC_INFO_BUFFERING_END = 702;
	public static final int DTC_INFO_WRITTING_START = 703;
	public static final int DTC_INFO_BUFFERING_isrecord = 707;
	
	public enum DTCStatus
	{
		UnInit, 
		Create, 
		GetConnectStatus,
		Run, 
		Close
	}
	
	public class FrameInfo 
	{
		public int mFramelen;
		public int mFrametype;
		public boolean bKeyframe;
		public int mFrameNO;
	}
	
	public class DTCParam {
		public String mAddr;
		public int mPort;
		public String mToken;
		public String mData;

		public DTCParam() {
		}

		public DTCParam(String addr, int port, String token, String data) {
			mData = data;
			mToken = token;
			mPort = port;
			mAddr = addr;
		}
	}

	/**
	 * Bit flags combined in mFlag: 6 enables both reading and writing, and clearDTCFlag(4) on it
	 * leaves only writing.
	 */
	public static final int DTC_FLAG_READ = 4;
	public static final int DTC_FLAG_WRITE = 2;

	private EventHandler mEventHandler = null;
	
	private volatile boolean bExit = false;
	/**
	 * Each is cleared after the first read frame or first write pass, so each start event is
	 * posted once per thread.
	 */
	private boolean bReadOnce = true;
	private boolean bWriteOnce = true;
	
	protected DTCStatus mStatus = DTCStatus.UnInit;
	
	private int mDTCHandle = 0;
	protected int mFlag = 0;
	private boolean bWriteFinish = false;

	public SyncOperation mSync = new SyncOperation();
	
	private boolean isrecord = false;
	public void setOnErrorListener(OnErrorListener listener)
	{
		mErrorListener = listener;
	}
	
	public void setOnInfoListener(OnInfoListener listener)
	{
		mInfoListener = listener;
	}
	
	/**
	 * The looper is captured on the constructing thread, so listener callbacks run there (or on
	 * the main thread when that thread has no looper), never on the worker thread.
	 */
	public AbstractDTC()
	{
		super("AbstractDTC");
		
		Looper looper;
        if ((looper = Looper.myLooper()) != null) 
        {
        	mEventHandler = new EventHandler(this, looper);
        } 
        else if ((looper = Looper.getMainLooper()) != null) 
        {
        	mEventHandler = new EventHandler(this, looper);
        } 
        else 
        {
        	mEventHandler = null;
        }
	}
	
	private class EventHandler extends Handler 
	{
        private AbstractDTC mDTCPlayer;
        
        public EventHandler(AbstractDTC dtcPlayer, Looper looper) 
        {
            super(looper);
            mDTCPlayer = dtcPlayer;       
        }
        
        @Override
        public void handleMessage(Message msg) 
        {
            switch (msg.what) 
            {
            // Listeners are read at delivery time, so messages still queued after close nulls them
            // are dropped.
            case DTC_ERROR:
                if (mErrorListener != null) 
                {
                	mErrorListener.onError(mDTCPlayer, msg.arg1, msg.arg2);
                }
                break;
                
            case DTC_INFO:
                if (mInfoListener != null) 
                {
                	mInfoListener.onInfo(mDTCPlayer, msg.arg1, msg.arg2);
                }
                break;
            default:
                break;
            }
        }
    }
	
	private boolean checkIP(String ip)
	{
		// Accepts four dot-separated parts, each 0 to 255 without leading zeros, or a literal *;
		// an octet such as 256 or 01 fails.
		Pattern pattern = Pattern.compile("^((\\d|[1-9]\\d|1\\d\\d|2["
				+ "0-4]\\d|25[0-5]|[*])\\.){3}(\\d|[1-9]\\d|1\\d\\d|2[0-4]"
				+ "\\d|25[0-5]|[*])$");
		return pattern.matcher(ip).matches();
	}
	
	/**
	 * Returns -1 only when already closed, otherwise 0. The outcome shows in mStatus:
	 * GetConnectStatus with a handle on success, or Close when the address, port or token check
	 * fails or DTC.Create returns 0.
	 */
	protected int create(DTCParam param)
	{	
		if (mStatus == DTCStatus.Close)
		{
			return -1;
		}
		
		int ret = 0;

		if (checkIP(param.mAddr) && param.mPort >= 0 && param.mPort <= 65535
				&& !TextUtils.isEmpty(param.mToken))
		{
			ret = DTC.Create(param.mAddr, (short) param.mPort,
					param.mToken, param.mData);
		}
	
		if (ret != 0)
		{
			mDTCHandle = ret;
			mStatus = DTCStatus.GetConnectStatus;
		}
		else
		{
			mDTCHandle = 0;
			mStatus = DTCStatus.Close;
		}
		
		return 0;
	}
	
	/**
	 * Replaces the whole mask rather than adding bits.
	 */
	public void setDTCFlag(int flag)
	{
		mFlag = flag;
	}
	
	public void clearDTCFlag(int flag)
	{
		mFlag &= ~flag;
	}
	
	/**
	 * One-element arrays serve as out-parameters, which RecvFrame fills with the frame's length,
	 * type, key flag and number.
	 */
	private int[] mFramelen = new int[] { 0 };
	private int[] mFrametype = new int[] { 0 };
	private int[] mKeyFrame = new int[] { 0 };
	private short[] mFrameNO = new short[] { 0 };

	protected int sendFrame(byte[] frame, int pos, int len, short type){
		return DTC.SendFrame(mDTCHandle, frame, pos, len, type);
	}
	
	protected void CloseAudioFrame() {
		DTC.Close(mDTCHandle);
	}
	
	public int sendEmptyPacket()
	{
		DTC.CloseGracefully(mDTCHandle);
		
		return 0;
	}
	
	protected void setWriteFinish(boolean bValue)
	{
		bWriteFinish = bValue;
	}
	
	@Override
	public void run() {
		super.run();
		
		int ret = -1;

		try
		{
			// Starts at 1 MiB; RecvFrame writes directly into its backing array.
			ByteBuffer bbuf = ByteBuffer.allocate(1024*1024);
			FrameInfo frameInfo = new FrameInfo();
			ret = onPreExecute();
			if (ret != 0)
			{
				throw new RuntimeException("onPreExecute have a problem");
			}
			
			while (true)
			{
				if (bExit)
				{
					break;
				}
				
				if (mStatus == DTCStatus.GetConnectStatus)
				{
					// Negative closes, 0 moves to Run, and a positive value is polled again every
					// 10 ms.
					ret = DTC.GetConnectStatus(mDTCHandle);

					try
					{
						if (ret < 0)
						{
							mStatus = DTCStatus.Close;
						}
						else if (ret == 0)
						{
							mStatus = DTCStatus.Run;
						}
						else
						{
							Thread.sleep(10);
						}
					}
					catch(InterruptedException e)
					{
						Log.d(TAG, Log.getStackTraceString(e));
						break;
					}
				} 
				else if (mStatus == DTCStatus.Run)
				{
					try
					{
						if ((mFlag & DTC_FLAG_READ) == DTC_FLAG_READ)
						{
							bbuf.clear();
							// On input this tells RecvFrame the buffer capacity; on output it
							// holds the frame length.
							mFramelen[0] = bbuf.remaining();
							ret = DTC.RecvFrame(mDTCHandle, bbuf.array(), 
									mFramelen, mFrametype, mKeyFrame, mFrameNO);		
							if (ret == 2)
							{
								// buffer too small: grow it and retry
								bbuf = ByteBuffer.allocate(2*mFramelen[0]);
								// Example: a reported length of 1500000 gives a 3000000-byte
								// buffer for the retry on the next pass.
								mFramelen[0] = 2*mFramelen[0];
								mFrametype[0] = 0;
								mKeyFrame[0] = 0;
								mFrameNO[0] = 0;
							}
							else if (ret == 0)
							{	
								frameInfo.bKeyframe = true;
								frameInfo.mFramelen = mFramelen[0];
								frameInfo.mFrameNO = mFrameNO[0]; 
								frameInfo.mFrametype = mFrametype[0];
								frameInfo.bKeyframe = mKeyFrame[0] == 1 ? true : false;

								if (bReadOnce)
								{
									bReadOnce = false;
									
									Message msg = mEventHandler.obtainMessage(
											DTC_INFO, DTC_INFO_BUFFERING_START,
											0);
									mEventHandler.sendMessage(msg);
								}
	
								// The position marks the end of the frame data, so onRead can
								// flip() the buffer to read exactly mFramelen bytes.
								bbuf.position(frameInfo.mFramelen);
								onRead(bbuf, frameInfo);
							}
							else if (ret == 1)
							{
								// Code 1 backs off for 10 ms; an interrupt here is only logged,
								// and the loop then sees bExit.
								try 
								{
									Thread.sleep(10);
								} 
								catch (InterruptedException e)
								{
									e.printStackTrace();
								}
							}
							else if (ret == 3)
							{
								// Code 3 posts a buffering-end info with arg2 = 3 and ends the
								// loop through the Close state.
								Message msg = mEventHandler.obtainMessage(
										DTC_INFO, DTC_INFO_BUFFERING_END,
										ret);
								mEventHandler.sendMessage(msg);
								mStatus = DTCStatus.Close;
							}
						}
						else
						{
							ret = 0;
						}

						if ((mFlag & DTC_FLAG_WRITE) == DTC_FLAG_WRITE)
						{
							if (bWriteOnce)
							{
								bWriteOnce = false;
								Message msg = mEventHandler.obtainMessage(
										DTC_INFO, DTC_INFO_WRITTING_START,
										0);
								mEventHandler.sendMessage(msg);
							}
							
							onWrite();							
						}
					}
					catch(InterruptedException e)
					{
						Log.d(TAG, Log.getStackTraceString(e));
						break;
					}
				}
				else if (mStatus == DTCStatus.Close)
				{
					break;
				}
				else if (mStatus == DTCStatus.UnInit)
				{
					mStatus = DTCStatus.Close;
					Message msg = mEventHandler.obtainMessage(
							DTC_ERROR, DTC_ERROR_UNKNOWN, ret);
					mEventHandler.sendMessage(msg);
					break;
				}
			}
		}
		catch(InterruptedException e)
		{
			Log.d(TAG, Log.getStackTraceString(e));
		}
		catch(Exception e)
		{
			Message msg = mEventHandler.obtainMessage(
					DTC_ERROR, DTC_ERROR_UNKNOWN, ret);
			mEventHandler.sendMessage(msg);
			
			Log.d(TAG, Log.getStackTraceString(e));
		}
		finally
		{
			// Runs on every exit path: the handle is closed at most once here, and mSync is
			// released even if onPostExecute throws, so close never waits forever.
			mStatus = DTCStatus.Close;
			if (mDTCHandle != 0)
			{
				DTC.Close(mDTCHandle);
			}
			
			try 
			{
				onPostExecute();
			} catch (Exception e)
			{
				Log.d(TAG, Log.getStackTraceString(e));
			}
			
			mSync.setFinish();
		}
	}
	
	public void open()
	{
		start();
	}
	
	/**
	 * Listeners are cleared first so no callback reaches the caller after close. It must not be
	 * called on the worker thread itself, since it waits for that thread to finish.
	 */
	public void close()
	{
		mInfoListener = null;
		mErrorListener = null;
		
		bExit = true;
		mStatus = DTCStatus.Close;
		
		interrupt();
		
		mSync.waitFor();
	}
	
	protected void onPostExecute() throws IOException
	{   
		
	}
	
	/**
	 * A nonzero result aborts the run with DTC_ERROR_UNKNOWN.
	 */
	protected int onPreExecute() throws Exception
	{
		return 0;
	}
	
	/**
	 * Called on the worker thread; the buffer is reused for the next read, so its contents must be
	 * consumed or copied before returning.
	 */
	protected void onRead(ByteBuffer bbuf, FrameInfo frameInfo)
	{		
		
	}
	
	protected void onWrite() throws IOException,
			InterruptedException
	{
	
	}
	public void setDTCisrecord(boolean isrecord) {
		
	}
}
