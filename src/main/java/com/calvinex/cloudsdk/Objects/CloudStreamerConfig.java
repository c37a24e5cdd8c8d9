/*
 * Holds the ports and protocols for a streamer's API and camera connections, with each getter and
 * setter pair sharing one name. The fields start with secure values. useProtocolDefaults switches
 * all four together between the secure and unsecure sets. copy and the copy constructor take all
 * four from another instance.
 */
package com.calvinex.cloudsdk.Objects;

import com.calvinex.cloudsdk.Enums.CloudTelvoRioProtocolType;
import com.calvinex.cloudsdk.Enums.CloudStreamerCameraApiProtocolType;

public class CloudStreamerConfig
{
	public CloudStreamerConfig()
	{
	}

	public CloudStreamerConfig(CloudStreamerConfig src)
	{
		copy(src);
	}

	public void copy(CloudStreamerConfig src)
	{
		// A null source leaves every current value unchanged.
		if(src == null)
			return;
		apiPort = src.apiPort;
		apiProtocol = src.apiProtocol;
		cameraPort = src.cameraPort;
		cameraProtocol = src.cameraProtocol;
	}

	public int apiPort()
	{
		return apiPort;
	}

	public void apiPort(int value)
	{
 		apiPort = value;
	}

	public CloudTelvoRioProtocolType apiProtocol()
	{
		return apiProtocol;
	}

	public void apiProtocol(CloudTelvoRioProtocolType value)
	{
		apiProtocol = value;
	}

	public int cameraApiPort()
	{
		return cameraPort;
	}

	public void cameraApiPort(int value)
	{
		cameraPort = value;
	}

	public CloudStreamerCameraApiProtocolType cameraApiProtocol()
	{
		return cameraProtocol;
	}

	public void cameraApiProtocol(CloudStreamerCameraApiProtocolType value)
	{
		cameraProtocol = value;
	}

	public void useProtocolDefaults(ProtocolDefaults protocolDefaults)
	{
		// Any value other than SECURE, including UNSECURE and null, selects the unsecure set. For
		// example, UNSECURE gives port 80 with HTTP and camera port 8888 with WS.
		apiPort = protocolDefaults == ProtocolDefaults.SECURE ? 443 : 80;
		apiProtocol = protocolDefaults == ProtocolDefaults.SECURE ? CloudTelvoRioProtocolType.HTTPS : CloudTelvoRioProtocolType.HTTP;

		cameraPort = protocolDefaults == ProtocolDefaults.SECURE ? 8883 : 8888;
		cameraProtocol = protocolDefaults == ProtocolDefaults.SECURE ? CloudStreamerCameraApiProtocolType.WSS : CloudStreamerCameraApiProtocolType.WS;
	}

	public enum ProtocolDefaults
	{
		SECURE,
		UNSECURE
	};

	/**
	 * These initial values match what useProtocolDefaults(SECURE) sets.
	 */
	private int apiPort = 443;
	private CloudTelvoRioProtocolType apiProtocol = CloudTelvoRioProtocolType.HTTPS;
	private int cameraPort = 8883;
	private CloudStreamerCameraApiProtocolType cameraProtocol = CloudStreamerCameraApiProtocolType.WSS;
}
