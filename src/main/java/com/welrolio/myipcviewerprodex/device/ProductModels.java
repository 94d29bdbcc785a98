/*
 * Maps a camera model name to a ProductAllInfo of 0/1 capability flags by matching the name
 * against static lists of model names. getProductInfo runs one exact-match lookup per list through
 * containsModel and sets the related flag to 1 on a match, or 0 otherwise. The audio and talk
 * flags share one list. The lists are package-private, non-final arrays, so code in this package
 * that changes them changes every later lookup.
 */
package com.welrolio.myipcviewerprodex.device;

import com.daltavia.sdk.ProductAllInfo;

/**
 * Class containing arrays of models supporting various features.
 * Uses static methods.
 */
public class ProductModels {

	 /**
	  * Models whose names set sdFlag.
	  */
	 static String[] sdCardModels =
		{ "FI9821E", "FI9821EP", "HD816E", "EH8135", "EH8135 V2",
		"EH8135 V3", "EH8137", "EH8155", "EH8155 V2", "HD818P", "HD818P V2",
		"FI9826P", "FI9826P V2", "FI9821A", "FI9821W", "FI9821W V2",
		"FI9821W V3", "FI9821W+V2", "FI9831W", "FI9831P", "FI9831P V2",
		"FC2401P", "FC2402P", "FC2402P V2", "FC2402PV2", "FI9821P",
		"FI9821P V2", "FI9826W", "HD8165", "HD816P", "HD816P V2", "HD816PV2",
		"HD816W", "HD818W", "FI9903", "FC2403P", "FC2405P", "FI9821E",
		"FI9821PV2", "EH8165", "FosBaby", "FI9816P", "FI9815P", "HD815P",
		"FC2406P", "FC2407P", "FC2503WZ", "FC6413EP", "FC5410EP",
		"FI9803EP", "HD950E", "EH9503", "FI9853EP", "EH9333", "HD933EP" };
	 
	 /**
	  * Models whose names set rs485Flag.
	  */
	 static String[] rs485Models = { "FI9805E", "HD953E", "FC5511E" };
	 
	 static String[] babyModels = { "FosBaby" };
	 
	 /**
	  * Models whose names set wifiType to 1.
	  */
	 static String[] wifiModels = { "EH8135", "EH8135 V2", "EH8135 V3", "EH8137",
		"EH8155", "EH8155 V2", "HD963W", "HD818P", "HD818P V2", "FI9821E",
		"FI9821EP", "FI9826P", "FI9826P V2", "FI9821A", "FI9821W",
		"FI9821W V2", "FI9821W V3", "FI9821W+V2", "FI9805W", "FI9831W",
		"FI9831P", "FI9831P V2", "FC2401P", "FC2402P", "FC2402PV2",
		"FI9804W", "FI9803W", "FI9808W", "FI9808P", "FI9808W", "FI9818A",
		"FI9821P", "FI9821P V2", "FI9821PV2", "FI9826W", "FI9828W",
		"HD801P", "HD811W", "HD8165", "HD816W", "HD816E", "HD816P",
		"HD816PV2", "HD818W", "HD951W", "HD953W", "FI9818W V2", "FI9818W+V2",
		"FosBaby", "FC2402P V2", "FC2403P", "FC2405P", "FI9821PV2", "HD931W",
		"EH8165", "FosBaby", "FI9816P", "FI9815P", "HD815P", "FC1403P",
		"FC2406P", "FC2407P", "FC2503WZ", "FC5411W", "FC5511W", "FC6411P",
		"FC8513WZ", "FC5410P", "FC7410P", "FI9803P", "HD950W", "EH9502",
		"FC5410P", "FI9851P", "EH9312", "HD931W", "FC6411P", "FI9828W",
		"FI9828P", "FI9828P V2", "HD963W", "FC8513PZ", "EH9632", "HD963W V2",
		"FC8513PZ V2", "FI9804W", "FI9805W" };
	 
	 /**
	  * Models whose names set ptFlag.
	  */
	 static String[] ptModels = { "FI9821E", "FI9821EP", "HD816E", "EH8135",
		"EH8135 V2", "EH8135 V3", "EH8137", "EH8155", "EH8155 V2", "HD818P",
		"HD818P V2", "FI9826P", "FI9826P V2", "FI9821A", "FI9821W",
		"FI9821W V2", "FI9821W V3", "FI9821W+V2", "FI9821P", "FI9821P V2",
		"FI9831W", "FI9831P", "FI9831P V2", "HD8165", "FC2401P", "FC2402P",
		"FC2402P V2", "FI9818A", "FI9826W", "FI9828W", "HD811W", "HD816P",
		"HD816PV2", "HD816P V2", "HD816W", "HD818W", "FI9818W V2",
		"FI9818W+V2", "FI9828W", "HD963W", "FC2403P", "FC2405P",
		"FI9821E", "FI9821PV2", "EH8165", "FosBaby", "FI9816P", "FI9815P",
		"HD815P", "FC2406P", "FC2407P", "FC2503WZ", "FC8513WZ", "FI9828W",
		"FI9828P", "FI9828P V2", "HD963W", "FC8513PZ", "EH9632",
		"HD963W V2", "FC8513PZ V2" };
	 
	 /**
	  * Models whose names set zoomFlag.
	  */
	 static String[] zoomModels = { "FI9828W", "FI9826W", "FI9826P", "FI9826P V2",
		"HD818W", "HD818P", "HD818P V2", "HD963W", "EH8155", "EH8155 V2",
		"PX-3744", "FC8513PZ", "FC2503WZ", "FC8513WZ", "FI9828W", "FI9828P",
		"FI9828P V2", "HD963W", "FC8513PZ", "EH9632", "HD963W V2",
		"FC8513PZ V2" };
	 
	 /**
	  * Models whose names set both audioFlag and talkFlag.
	  */
	 static String[] audioTalkModels = { "FI9821E", "FI9821EP", "HD816E", "EH8135",
		"EH8135 V2", "EH8135 V3", "EH8155", "EH8155 V2", "HD818W", "HD818P",
		"HD818P V2", "FI9826P", "FI9826P V2", "FI9821A", "FI9821W",
		"FI9821W V2", "FI9821W V3", "FI9821P", "FI9821P V2", "FI9831W",
		"FI9831P", "EH8137", "FI9831P V2", "HD8165", "FC2401P", "FC2402P",
		"FC2402P V2", "FI9821P", "FI9826W", "HD816P", "HD816P V2", "HD816W",
		"HD818W", "FC2403P", "FC2405P",
		"FI9821PV2", "EH8165", "FosBaby", "FI9816P", "FI9815P", "HD815P",
		"FC2406P", "FC2407P", "FC2503WZ","FC5411W","FC5511W","FC5511E",
		"FC8513WZ", "FC7410P", "FI9805E", "HD953E","FI9800P","EH9205","HD920P" };
	 
	 
	 /**
	  * Returns a ProductAllInfo object for a given camera model name.
	  * 
	  * @param modelName The camera model name.
	  * @return ProductAllInfo object for the given model name.
	  */
	 public static ProductAllInfo getProductInfo (String modelName) {
		 
		 // Example: "FosBaby" is in the SD card, WiFi, pan-tilt and audio/talk lists but not in
		 // the RS-485 or zoom lists. It gets sdFlag 1, rs485Flag 0, wifiType 1, ptFlag 1, zoomFlag
		 // 0, and audio and talk 1. "FI9805E" gets rs485Flag 1 and audio/talk 1, with every other
		 // flag 0.
		 ProductAllInfo productInfo = new ProductAllInfo();
		 // The name is stored exactly as passed, including null.
		 productInfo.modelName = modelName;
		 
		 // SD Card
		 if (containsModel(sdCardModels, modelName))
			 productInfo.sdFlag = 1;
		 else 
			 productInfo.sdFlag = 0;
		 
		 // RS-485
		 if (containsModel(rs485Models, modelName))
			 productInfo.rs485Flag = 1;
		 else 
			 productInfo.rs485Flag = 0;
		 
		 // WiFi Type
		 if (containsModel(wifiModels, modelName))
			 productInfo.wifiType = 1;
		 else 
			 productInfo.wifiType = 0;
		 
		 // Pan Tilt
		 if (containsModel(ptModels, modelName))
			 productInfo.ptFlag = 1;
		 else 
			 productInfo.ptFlag = 0;
		 
		 // Zoom
		 if (containsModel(zoomModels, modelName))
			 productInfo.zoomFlag = 1;
		 else 
			 productInfo.zoomFlag = 0;
		 
		 // Audio and Talk
		 if (containsModel(audioTalkModels, modelName)) {
			 // A single list drives both flags, so audio and talk are always equal.
			 productInfo.audioFlag = 1;
			 productInfo.talkFlag = 1;
		 } else {
			 productInfo.audioFlag = 0;
			 productInfo.talkFlag = 0;
		 }
		 	 
		 // A name found in no list, such as "fosbaby" in lower case, an empty string or null,
		 // comes back with every flag 0.
		 return productInfo;
	 }
	 
	 
	 /**
	  * Linear search comparing with String.equals, so matching is case-sensitive and exact:
	  * "FI9821W " with a trailing space does not match. A null modelName never matches, because
	  * equals(null) is false. A name listed more than once behaves the same as one listed once,
	  * since the loop stops at the first hit.
	  */
	 private static boolean containsModel (String[] modelList, String modelName) {
		boolean modelFound = false;
		
		for(int i=0;i<modelList.length;i++) {
			
	        if(modelList[i].equals(modelName)) {
	        	modelFound = true;
	        	break;
	        }
		}
		
	    return modelFound;
	 }

}
