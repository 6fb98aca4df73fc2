/**
 * Holds a matched word plus its byte offset and length in the data file.
 */
public class WordEntry {

	public String word;
	public int offset;
	public byte length;

	public WordEntry(String word, int offset, byte length) {
		this.word = word;
		this.offset = offset;
		this.length = length;
	}

}
