/*
 * Holds one recognized card. decode parses text fields from a key/value byte stream, setRects
 * fills field rectangles, and SetBitmap stores the card image and crops the face, so setRects must
 * run before SetBitmap for a face crop to be made. getText and toString format the fields, and the
 * Parcelable methods carry only the nine strings.
 */
package dalravex.exocrengine;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;

public final class EXDRCardResult implements Parcelable {
	public String szCardID;
	public String szName;
	public String szSex;
	public String szNation;
	public String szAddress;
	public String szBirth;
	public String szIssue;
	public String szClass;
	public String szValid;

	public Bitmap stdCardIm = null;
	public Bitmap faceImg = null;
	public Rect rtCardID;
	public Rect rtName;
	public Rect rtSex;
	public Rect rtNation;
	public Rect rtAddress;
	public Rect rtBirth;
	public Rect rtIssue;
	public Rect rtClass;
	public Rect rtValid;
	public Rect rtFace;

	public int nColorType; // 0 means scancopy; 1 means colorcopy
	public String imgtype ;

	// Each field is a key byte followed by its value, terminated by a space (0x20)
	public static EXDRCardResult decode(byte[] buffer, int valuelen) {
		EXDRCardResult c = new EXDRCardResult();
		int key;
		int maxCount2 = valuelen;
		int i = 0;
		int nextPos = 0;
		// Example: key 0x21, then bytes A B C, then 0x20 gives value bytes at 1..3, so szCardID is
		// "ABC" and the next key is read at index 5.
		while (i < maxCount2) {
			key = (int) buffer[i++];

			String temp = null;
			nextPos = i;
			int valuelen2 = 0;
			// Counts value bytes until the next 0x20 or valuelen; when bytes remain, the byte
			// right after the key is counted before any byte is tested.
			while (nextPos < maxCount2)
			{
				valuelen2 ++;
				nextPos++;
				if (buffer[nextPos] == 0x20)
					break;
			}
		
			try {
				// Values are decoded as GBK; if the encoding is unsupported, temp stays null and
				// the matched field is set to null.
				temp = new String(buffer, i, valuelen2, "GBK");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Keys 0x21 to 0x29 select the nine text fields; the value of any other key is
			// skipped.
			if ((key == 0x21)) {
				c.szCardID = temp;
			} else if ((key == 0x22)) {
				c.szName = temp;
			} else if ((key == 0x23)) {
				c.szSex = temp;
			} else if ((key == 0x24)) {
				c.szNation = temp;
			} else if ((key == 0x25)) {
				c.szAddress = temp;
			} else if ((key == 0x26)) {
				c.szBirth = temp;
			} else if ((key == 0x27)) {
				c.szIssue = temp;
			} else if ((key == 0x28)) {
				c.szClass = temp;
			} else if ((key == 0x29)) {
				c.szValid = temp;
			}
			i = nextPos + 1;
		}
		return c;
	}

	/**
	 * A crop outside srcImage throws and leaves faceImg null; a null srcImage or rtFace leaves
	 * faceImg unchanged.
	 */
	public void SetBitmap(Bitmap stdCardImage, Bitmap srcImage) {
		if (this.stdCardIm != null)
			this.stdCardIm = null;
		this.stdCardIm = stdCardImage;
		if (srcImage != null) {
			if (rtFace != null) {
				try {
					faceImg = Bitmap.createBitmap(srcImage, rtFace.left,
							rtFace.top, rtFace.width(), rtFace.height());
				} catch (Exception e) {
					faceImg = null;
				}
			}
		}
	}

	public void SetColorType(int nType) {
		this.nColorType = nType;
	}
	
	public void SetViewType(String previewType) { 
		this.imgtype = previewType;
	}

	/**
	 * nColorType 1 is labeled as color and any other value as scan.
	 */
	public String getText() {
		String a = "VeiwType = "+ imgtype;
		// 对于彩色图像
		if (nColorType == 1) {
			a += "  类型:  " + "彩色";
		} else { // 扫描
			a += "  类型:  " + "扫描";
		}

		a += '\n' + "证  号:" + szCardID;
		a += '\n' + "姓  名:" + szName;
		a += '\n' + "性  别:" + szSex;
		a += '\n' + "国  籍:" + szNation;
		a += '\n' + "住  址:" + szAddress;
		a += '\n' + "出生日期:" + szBirth;
		a += '\n' + "初次领证时间:" + szIssue;
		a += '\n' + "准驾车型:" + szClass;
		a += '\n' + "有效期至日期" + szValid;
		return a;
	}

	/**
	 * Needs at least 40 ints, four per rectangle as left, top, right, bottom, in the order card
	 * ID, name, sex, nation, address, birth, issue, class, valid, face; for example,
	 * positions[36..39] form rtFace.
	 */
	public void setRects(int[] positions) {
		rtCardID = new Rect(positions[0], positions[1], positions[2],
				positions[3]);
		rtName = new Rect(positions[4], positions[5], positions[6],
				positions[7]);
		rtSex = new Rect(positions[8], positions[9], positions[10],
				positions[11]);
		rtNation = new Rect(positions[12], positions[13], positions[14],
				positions[15]);
		rtAddress = new Rect(positions[16], positions[17], positions[18],
				positions[19]);
		rtBirth = new Rect(positions[20], positions[21], positions[22],
				positions[23]);
		rtIssue = new Rect(positions[24], positions[25], positions[26],
				positions[27]);
		rtClass = new Rect(positions[28], positions[29], positions[30],
				positions[31]);
		rtValid = new Rect(positions[32], positions[33], positions[34],
				positions[35]);
		rtFace = new Rect(positions[36], positions[37], positions[38],
				positions[39]);
	}

	/**
	 * 扫描获得结果
	 */
	public EXDRCardResult() {
		stdCardIm = null;
		faceImg = null;
		imgtype = "Preview";
	}

	/**
	 * Fields appear one per line, name first; null fields print as null.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(szName);
		sb.append('\n');
		sb.append(szSex);
		sb.append('\n');
		sb.append(szNation);
		sb.append('\n');
		sb.append(szCardID);
		sb.append('\n');
		sb.append(szAddress);
		sb.append('\n');
		sb.append(szBirth);
		sb.append('\n');
		sb.append(szIssue);
		sb.append('\n');
		sb.append(szClass);
		sb.append('\n');
		sb.append(szValid);
		return sb.toString();
	}

	/**
	 * Must read the strings in the same order writeToParcel writes them; rectangles, bitmaps,
	 * nColorType and imgtype are not carried, so they come back null or 0.
	 */
	private EXDRCardResult(Parcel in) {
		szName = in.readString();
		szSex = in.readString();
		szNation = in.readString();
		szCardID = in.readString();
		szAddress = in.readString();
		szBirth = in.readString();
		szIssue = in.readString();
		szClass = in.readString();
		szValid = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(szName);
		dest.writeString(szSex);
		dest.writeString(szNation);
		dest.writeString(szCardID);
		dest.writeString(szAddress);
		dest.writeString(szBirth);
		dest.writeString(szIssue);
		dest.writeString(szClass);
		dest.writeString(szValid);
	}

	public static final Parcelable.Creator<EXDRCardResult> CREATOR = new Parcelable.Creator<EXDRCardResult>() {
		public EXDRCardResult createFromParcel(Parcel in) {
			return new EXDRCardResult(in);
		}

		public EXDRCardResult[] newArray(int size) {
			return new EXDRCardResult[size];
		}
	};
}
