/*
 * Nested detail, config and trigger holders carrying an id, an msisdn and two integer trigger
 * values.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

class TnpsConfig(val detail: Detail)
{
	class Detail(val config: Config)
	{
		class Config(val id: String, val msisdn: String, val triggers: Trigger)
		{
			class Trigger(val duration: Int, val entry: Int)
		}
	}
}
