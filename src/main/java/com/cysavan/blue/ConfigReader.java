package com.cysavan.blue;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Reads lines of the form "key = n n n n" into groups of four integers.
 */
public class ConfigReader {
	
	private int lineIndex = 0;
	private int fieldIndex = 0;
	
	private ArrayList<ConfigEntry> entries = new ArrayList<ConfigEntry>();
	
	/**
	 * Each space after a number ends a field; a new entry begins every fourth field, and the fields
	 * run on across lines.
	 */
	private void parseLine(int offset, int end, String line){
		
		int start = offset;
		
		for(int i = offset; i < end; i++){
			if(line.charAt(i) == ' '){
				
				// A space right after another ends no field.
				if(i == start){
					start = i + 1;
					continue;
				}
				
				if(fieldIndex == 0){
					entries.add(new ConfigEntry(this));
				}
				
				entries.get(entries.size() - 1).setField(fieldIndex, Integer.parseInt((String) line.subSequence(start, i)));
				
				fieldIndex ++;
				
				if(fieldIndex > 3){
					fieldIndex = 0;
				}
				
				start = i + 1;
				
			}
		}
		
	}
	
	public int size(){
		return entries.size();
	}
	
	public ConfigEntry get(int i){
		return entries.get(i);
	}
	
	public void load(Context context, String fileName){
		
		BufferedReader reader = null;
		
		try {
		
			reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
		
			String line;
			
			while ((line = reader.readLine()) != null) {
				// The trailing space ensures the last number is stored.
				line += " ";
			
				for(int i = 0; i < line.length(); i++){
					if(line.charAt(i) == '='){
						// Skips "= " and assumes at least one space after '='.
						parseLine(i + 2, line.length(), line);
						break;
					}
				}
				
			}
		
		} catch (UnsupportedEncodingException e) {
			// Errors are only printed; entries read before the error remain.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
	public void clear(){
		entries.clear();
	}
	
}
