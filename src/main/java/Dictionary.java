/*
 * Looks up English words in per-letter index files and reads their encoded translations from
 * matching data files, all loaded as class resources under one folder. search fills a Vector the
 * caller owns with WordEntry records whose word starts with the query. translate takes one of
 * those records, skips to its offset in the data file and decodes its bytes. The public offset and
 * length fields are overwritten while a search runs and keep the last index entry read.
 */
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class Dictionary {

	public int offset;
	public byte length;

	public String folder;

	public Class resourceClass;

	public Dictionary() {
	}

	public Dictionary(Class resourceClass, String folder) {
		this.folder = folder;
		this.resourceClass = resourceClass;
	}

	/**
	 * The query must be non-empty, because its first lowercased character picks the index file:
	 * "Apple" with folder ang_shq reads ang_shq/a.ind.
	 */
	public void search(String query, Vector results) {

		boolean foundFlag = false;

		int entryWordLength;

		results.removeAllElements();

		query = query.toLowerCase();

		try {

			InputStream indexStream = resourceClass
					.getResourceAsStream(folder + "/"
							+ query.substring(0, 1) + ".ind");

			// A first character with no index file, such as a digit, has no matches.
			if (indexStream == null)
				return;

			DataInputStream is = new DataInputStream(indexStream);

			String word = "";

			// Each record is a word-length byte, that many UTF-8 word bytes, a four-byte offset
			// and a length byte. The next length byte is read at the bottom of the loop, so end of
			// file lands in the EOFException handler.
			entryWordLength = is.readByte();

			try {

				while (true) {
					offset = 0;
					length = 0;

					byte[] wordBytes = new byte[entryWordLength];
					is.readFully(wordBytes);

					word = new String(wordBytes, "UTF-8");
					
					word=word.toLowerCase();


					offset = is.readInt();
					length = is.readByte();

					// Matches must sit together in the file, because the first non-matching word
					// after a match ends the scan.
					if (word.startsWith(query)) { 
						results
								.addElement(new WordEntry(word, offset, length));
						foundFlag = true;
					} else if (foundFlag == true) {
						break;
					}
					
					entryWordLength=is.readByte();

				}

				indexStream.close();

			} catch (EOFException e) {
				indexStream.close();
			}

		} catch (IOException e) {			
			System.out.println(e.toString());
		}

	}

	public String translate(WordEntry entry) {

		logEntry(entry);
		String text = "";

		// A negative size would make the array allocation below throw NegativeArraySizeException.
		if(entry.length < 0)
		entry.length*=-1;

		if (entry == null)
			return " Asgjë për të përkthyer ";

		byte[] bytes = new byte[entry.length];

		try {
			DataInputStream is = new DataInputStream(resourceClass
					.getResourceAsStream(folder + "/"
							+ entry.word.substring(0, 1) + ".dat"));			
			

			is.skipBytes(entry.offset);
			is.readFully(bytes);
			
			decode(bytes);

			text = new String(bytes, "UTF-8");
						
			is.close();

		} catch (IOException e) {
			System.out.println(e.toString());
		}

		return text;
	}

	private void logEntry(WordEntry entry) {
		System.out.println(entry.word+" \n" );
		System.out.println(""+entry.length+"\n" );
		System.out.println(""+entry.offset+"\n" );
	}

	
	/**
	 * Adds i mod 15 to each byte, so index 16 gains 1, then swaps each adjacent pair, so bytes 0
	 * and 1 change places. A last odd byte is not swapped.
	 */
	private void decode(byte[] bytes)
	{
			int p=0;
		for(int i=0;i<bytes.length;i++)
		{
			bytes[i]+=(i%15);
		
		}
		
		for(int i=0;(i+1)<bytes.length;i+=2)
		{
			byte temp=bytes[i];
			bytes[i]=bytes[i+1];
			bytes[i+1]=temp;					
		}
			
	}
	
	
}
