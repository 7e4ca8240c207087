/*
 * Decodes a byte buffer of recognised characters into a card number and one bounding Rect per
 * character, and carries the result as a Parcelable. parseFromBytes reads a header of three
 * big-endian 16-bit fields, then fixed ten-byte records. It returns null unless the record count
 * matches the header and lies between 6 and 64. Only cardNumber crosses a Parcel, so an
 * unparcelled result has null arrays, no image and zero times.
 */
package dalravex.exocrengine;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public final class EXScanLineResult implements Parcelable {
	
	public int headerFirst;
	public int headerSecond;
    public String cardNumber;
    public long startTime; 
    public long endTime;
    
    public char [] charCodes;
    public Rect []  charRects;
    public int charCount;
    
    public Bitmap image;
       
    public static final Parcelable.Creator<EXScanLineResult> CREATOR = new 
    		Parcelable.Creator<EXScanLineResult>() {

		public EXScanLineResult createFromParcel(Parcel in) {
			return new EXScanLineResult(in);
		}

		public EXScanLineResult[] newArray(int size) {
			return new EXScanLineResult[size];
		}
	};   
	
    private EXScanLineResult(Parcel in)
    {
    	cardNumber = in.readString();
    }    
    
    /**
     * Sixty-four slots are allocated because parseFromBytes fills these arrays directly and
     * accepts at most 64 characters.
     */
    public EXScanLineResult() {
    	charCodes = new char[64];
    	charRects = new Rect[64];
    	charCount = 0;
    	image = null;
    }
    
    public static EXScanLineResult parseFromBytes(byte[] data, int length)
    {
    	EXScanLineResult result;
    	result = new EXScanLineResult();  
    	 int index = 0;
    	 result.headerFirst = ((data[index] & 0xFF) << 8) + (data[index+1] & 0xFF);
	     index+=2;   	 
	     result.headerSecond = ((data[index] & 0xFF) << 8) + (data[index+1] & 0xFF);
	     index+=2;   
         // Third header field: the number of records the buffer claims to hold, compared later
         // against the count actually read.
         int data_length = ((data[index] & 0xFF) << 8) + (data[index+1] & 0xFF);
         index+=2;           
         
         boolean ok = true;
         // The loop runs while index < length - 9, that is while a full ten-byte record remains.
         // For length 66, records start at 6, 16, ..., 56 and the loop stops at 66, giving six
         // characters. A 65th record would index past the 64-slot arrays and throw before the
         // range check below.
         int idx = 0;
         // each record: 2-byte char code followed by four 2-byte rect coordinates
         while(index< length - 9)
         {
        	int code = (data[index] & 0xFF);
        	index++;
        	code = (code << 8) +  (data[index] & 0xFF);
        	index++;             	
            int x1 =  (data[index] & 0xFF);
            index++;                
            x1 =  (x1 << 8) + ( data[index] & 0xFF);
        	index++; 
           
            int y1 =  (data[index] & 0xFF);
        	index++;                
            y1 =  (y1 << 8) + (data[index] & 0xFF);
            index++;                
            
         	int x2 =  (data[index] & 0xFF);
        	index++;                
            x2 =  (x2 << 8) + (data[index] & 0xFF);
        	index++; 
           
            int y2 =  (data[index] & 0xFF);
        	index++;                
            y2 =  (y2 << 8) + (data[index] & 0xFF);
            index++;
            
        	result.charCodes[idx] = (char)code;
        	result.charRects[idx]  = new Rect(x1,y1,x2,y2);
        	idx++;
         }
         // A terminator is written after the last char when space remains; the String below uses
         // charCount and does not depend on it.
         if (idx < result.charCodes.length) {
             result.charCodes[idx] = 0;
         }
         result.charCount = idx;
         result.cardNumber = new String(result.charCodes, 0, result.charCount);
         // For example, six records with a header count of 6 pass, while five records, or six
         // records with a header count of 7, make the method return null.
         if (result.charCount < 6 || result.charCount > 64 || idx != data_length) {
             ok = false;
         }
         if (!ok ) return null;
         return result;
    }
    
    
    public String toReportString() {
    	String report;
    	// parseFromBytes sets neither time, so this difference only means something once the
    	// caller has filled in startTime and endTime.
    	long recoTime =(long)(endTime - startTime);

    	report = "CardNumber:" + cardNumber;
        report += "\nRecoTime=" + recoTime;			
    	return report;
	} 
    
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int arg1) {		
		dest.writeString(cardNumber);
	}
}
