/*
 * Shows one stored contact's details as a list of label and value rows, and lets the user act on
 * them. onCreate opens contactDB and reads the contact id and name from the fragment arguments.
 * onActivityCreated then calls initStrings, which fills the parallel databaseColumns and
 * databaseValues arrays from the contact's row, and the adapter renders both arrays by position.
 * Tapping an email or phone row asks for confirmation, then opens an email chooser or places a
 * call. The save button writes the same database row into the device address book as one batch. On
 * phones the header, menu button and cue count badge are wired, and the badge refreshes on each
 * updateCueIndicator broadcast received while resumed.
 */
package com.britenia.djlobo.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.britenia.djlobo.Constants;
import com.britenia.djlobo.R;
import com.britenia.djlobo.UIhelper;
import com.britenia.djlobo.db.ContactDB;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.tablet.MainActivityTablet;

import java.util.ArrayList;

/**
 * Fragment used to represent a detailed contact activity
 */
public class ContactDetailsFragment extends ListFragment implements View.OnClickListener {

	/**
	 * Opened in onCreate and closed in onDestroy; initStrings and saveContact both query it in
	 * between, so they rely on it being open.
	 */
	private ContactDB contactDB;
	
	/**
	 * Stays 0, and contactName stays null, when the fragment is created without arguments.
	 */
	private int contactID;
	private String contactName;
	private ContactDetailsAdapter adapter;
	
	/**
	 * Parallel arrays of equal length: index i of each holds the label and the value of list row
	 * i. They stay null when initStrings finds no row for contactID.
	 */
	private String[] databaseColumns, databaseValues;
	
	/**
	 * Assigned only on phones, and updateCueIndicator is only reached when isTablet is false, so
	 * the tablet path never touches this null field.
	 */
	private TextView cueIndicator;
	
	/**
	 * Set in onCreate, which runs before onCreateView, onResume and onActivityCreated; all three
	 * branch on it.
	 */
	boolean isTablet = false;
	
	//Broadcast receiver used to update the cue indicator
	private BroadcastReceiver updateCueInd = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter already limits the action, but the check also guards against a null
			// intent or action.
			if(intent != null && intent.getAction() != null &&
				intent.getAction().equals("com.britenia.djlobo.updateCueIndicator")) {
				
				updateCueIndicator();
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		contactDB = new ContactDB(getActivity());
		contactDB.open();
		
		// Must be computed here, before onCreateView decides whether to wire the phone-only header
		// views.
		isTablet = UIhelper.isTablet(getActivity());
		
		//Reading the id and name of the contact
		Bundle args = getArguments();
		
		if(args != null) {
			// These keys must match the ones ContactUsFragment.onListItemClick puts into the
			// arguments Bundle.
			contactID = args.getInt("contactIDargument");
			contactName = args.getString("contactNameArgument");
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		contactDB.close();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Registered only on phones; onPause unregisters under the same condition so the two calls
		// stay paired.
		if(!isTablet) {
			IntentFilter intentFilter = new IntentFilter("com.britenia.djlobo.updateCueIndicator");
			getActivity().registerReceiver(updateCueInd, intentFilter);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		if(!isTablet) {
			getActivity().unregisterReceiver(updateCueInd);
		}
	}
	
	/*
	 * Method used to update the number of songs in the cue (by the cue indicator)
	 */
	private void updateCueIndicator() {
		// Counts the songs in the cue named Constants.CueName. A null cursor counts as 0, and the
		// cursor is closed as soon as its count is read.
		Cursor c = DatabaseHelper.songDatabase(getActivity()).getSongsFromCue(Constants.CueName);
		int count = c == null ? 0 : c.getCount();
		if(c != null) {
			c.close();
		}
		
		// INVISIBLE hides the badge but keeps its layout space. For example, 3 queued songs make
		// it visible with the text "3".
		if(count == 0) {
			cueIndicator.setVisibility(View.INVISIBLE);
		} else {
			cueIndicator.setVisibility(View.VISIBLE);
			cueIndicator.setText(String.valueOf(count));
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.detailed_contact, null);
		
		if(!isTablet) {
			cueIndicator = (TextView)v.findViewById(R.id.center_cue_indicator);
			v.findViewById(R.id.left_menu_center).setOnClickListener(this);
			TextView headerTitle = (TextView) v.findViewById(R.id.center_list_title);
			headerTitle.setText(contactName);
		}
		
		// The save button is expected in every variant of the layout, but the close button may be
		// absent, so only the latter is null-checked.
		v.findViewById(R.id.save_to_address_book).setOnClickListener(this);
		View closeButton = v.findViewById(R.id.close_button);
		if(closeButton != null) {
			closeButton.setOnClickListener(this);
		}
		
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		if(!isTablet) {
			updateCueIndicator();
		}
		initStrings();
		
		// When the contact row was not found, no adapter is set and the list stays empty.
		if(databaseColumns != null) {
			// The adapter is built on the labels, so getItem returns a label; manageItemSelection
			// relies on that when it compares against the label strings.
			adapter = new ContactDetailsAdapter(getActivity(), R.layout.custom_detailed_contact_row,
					R.id.database_column, databaseColumns);
			
			setListAdapter(adapter);
		}
	}
	
	/*
	 * Method used to populate the database column and values arrays
	 */
	private void initStrings() {
		
		Cursor c = contactDB.getContactDetails(contactID);
		
		// An empty cursor fails moveToFirst and falls to the else branch, which still closes it.
		if(c != null && c.moveToFirst()) {
			c.moveToFirst();
			
			String nameVal = c.getString(c.getColumnIndex("name"));
			String titleVal = c.getString(c.getColumnIndex("title"));
			String emailVal = c.getString(c.getColumnIndex("email"));
			String phoneVal = c.getString(c.getColumnIndex("phone"));
			
			c.close();
			
			//Computing the total number of non-null values
			int nrVals = 0;
			
			// Only non-null, non-empty values get a row, so this count sizes both arrays.
			if(isValidString(nameVal)) nrVals++;
			if(isValidString(titleVal)) nrVals++;
			if(isValidString(emailVal)) nrVals++;
			if(isValidString(phoneVal)) nrVals++;

			//initing the items arrays
			databaseColumns = new String[nrVals];
			databaseValues = new String[nrVals];
			// nrVals is reused as the write index and starts at -1 so each pre-increment writes
			// the next slot. With name and phone set but title and email empty, both arrays get
			// length 2: name at index 0 and phone at index 1. Order is always name, title, email,
			// phone.
			nrVals = -1;
			
			if(isValidString(nameVal)) {
				nrVals++;
				databaseValues[nrVals] = nameVal;
				databaseColumns[nrVals] = getString(R.string.name);
			}
			if(isValidString(titleVal)) {
				nrVals++;
				databaseValues[nrVals] = titleVal;
				databaseColumns[nrVals] = getString(R.string.title);
			}
			if(isValidString(emailVal)) {
				nrVals++;
				databaseValues[nrVals] = emailVal;
				databaseColumns[nrVals] = getString(R.string.email);
			}
			if(isValidString(phoneVal)) {
				nrVals++;
				databaseValues[nrVals] = phoneVal;
				databaseColumns[nrVals] = getString(R.string.phone);
			}
		} else {
			if(c != null) {
				c.close();
			}
		}
	}
	
	/*
	 * Helper method used to decide if a string has a proper value (i.e. not null or empty)
	 */
	private boolean isValidString(String str) {
		// A string of only spaces still counts as valid; only null and "" are rejected.
		return !(str == null || str.length() == 0);
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The item is the row's label, not its value. The value is looked up from databaseValues
		// at the same position.
		String value = adapter.getItem(position);
		manageItemSelection(value, position);
	}
	
	/*
	 * Method used to manage the contact item selection (i.e. to send an email or place a call)
	 */
	private void manageItemSelection(String name, int position) {
		// Rows are identified by comparing their label with the localized resource text. Name and
		// title rows match neither branch, so tapping them does nothing.
		if(name.equals(getString(R.string.email))) {	//selected item is email
			// Captured as final so the dialog's click listener can read it.
			final String email = databaseValues[position];
			
			new AlertDialog.Builder(getActivity())
			.setMessage(getString(R.string.send_email, email))
			.setNegativeButton(getString(R.string.cancel), null)
			.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					emailIntent.setType("plain/text");
					
					if(email != null) {
					    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] {email});
					}
					
			        String subject = getString(R.string.email_subject);
				    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
				    
				    // The chooser lets the user pick an email app, titled with R.string.book_me.
				    getActivity().startActivity(
				    		Intent.createChooser(emailIntent,
				    		getString(R.string.book_me)));
					    
				}
			}).create().show();
		} else if(name.equals(getString(R.string.phone))) {	//selected item is a phone no
			
			final String phone = databaseValues[position];
			
			new AlertDialog.Builder(getActivity())
			.setMessage(getString(R.string.place_call, phone))
			.setNegativeButton(getString(R.string.cancel), null)
			.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The number is trimmed and prefixed with "tel:" to form the URI. ACTION_CALL
					// places the call directly and needs the CALL_PHONE permission, so the dialog
					// above is the only confirmation step.
					String number = "tel:" + phone.trim();
					Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(number));
					getActivity().startActivity(callIntent);
				}
			}).create().show();
		}
	}
	
	@Override
	public void onClick(View v) {
		// left_menu_center is only wired on phones, and close_button only when the layout contains
		// it.
		switch(v.getId()) {
		
		case R.id.left_menu_center:
			if(getActivity() != null && getActivity() instanceof MainActivity) {
				MainActivity ma = (MainActivity) getActivity();
				ma.toggle();
			}
			break;
			
		// Saving is done only after the user confirms in this dialog; "no" simply dismisses it.
		case R.id.save_to_address_book:
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
			alertBuilder.setTitle(contactName);
			alertBuilder.setMessage(getString(R.string.add_this_contact));
			
			alertBuilder.setPositiveButton(getString(R.string.yes),
					new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							saveContact();
						}
					});
			
			alertBuilder.setNegativeButton(getString(R.string.no), null);
			
			alertBuilder.create().show();
			
			break;
			
		case R.id.close_button:
			if(getActivity() != null && getActivity() instanceof MainActivityTablet) {
				MainActivityTablet mat = (MainActivityTablet) getActivity();
				mat.moveFragmentUp();
			}
			break;
		}
	}
	
	/*
	 * Method used to save the contact to the user address book
	 */
	private void saveContact() {
		// Re-reads the database row instead of using the arrays, so all four fields are written,
		// including empty ones.
		Cursor c = contactDB.getContactDetails(contactID);
		
		String name = c.getString(c.getColumnIndex("name"));
		String phone = c.getString(c.getColumnIndex("phone"));
		String email = c.getString(c.getColumnIndex("email"));
		String title = c.getString(c.getColumnIndex("title"));
		c.close();
		
		// The first operation inserts the raw contact. Each later insert fills RAW_CONTACT_ID by
		// back reference 0, the result of that first operation, so every data row attaches to the
		// new contact when applyBatch runs them together.
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

		// Null account name and type create the raw contact without a sync account.
		ops.add(ContentProviderOperation.newInsert(
		ContactsContract.RawContacts.CONTENT_URI)
		   .withValue(RawContacts.ACCOUNT_NAME, null)
		   .withValue(RawContacts.ACCOUNT_TYPE, null)
		   .build());

		ops.add(ContentProviderOperation.newInsert(
		ContactsContract.Data.CONTENT_URI)
		   .withValueBackReference(
		ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
		   .withValue(Data.MIMETYPE,
		ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
		   .withValueBackReference(
		StructuredName.RAW_CONTACT_ID, 0)
		   .withValue(StructuredName.DISPLAY_NAME, name)
		   .build());

		ops.add(ContentProviderOperation.
		newInsert(ContactsContract.Data.CONTENT_URI)
		  .withValueBackReference(Email.RAW_CONTACT_ID, 0)
		  .withValue(Data.MIMETYPE,Email.CONTENT_ITEM_TYPE)
		  .withValueBackReference(Email.RAW_CONTACT_ID, 0)
		  .withValue(Email.ADDRESS, email)
		  .build());

		ops.add(ContentProviderOperation.
		newInsert(ContactsContract.Data.CONTENT_URI)
		  .withValueBackReference(Phone.RAW_CONTACT_ID, 0)
		  .withValue(Data.MIMETYPE,Phone.CONTENT_ITEM_TYPE)
		  .withValueBackReference(Phone.RAW_CONTACT_ID, 0)
		  .withValue(Phone.NUMBER, phone)
		  .build());

		ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(Organization.RAW_CONTACT_ID, 0)
				.withValue(Data.MIMETYPE,Organization.CONTENT_ITEM_TYPE)
				.withValueBackReference(Organization.RAW_CONTACT_ID, 0)
				.withValue(Organization.TITLE, title)
				.build());
		

		// Any failure of the batch is only printed, and the user gets no message.
		try {
			ContentResolver resolver = getActivity().getContentResolver();
			resolver.applyBatch(ContactsContract.AUTHORITY, ops);
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}
	
	/*
	 * Adapter used to show the details of a contact
	 */
	private class ContactDetailsAdapter extends ArrayAdapter<String> {
		
		/*
		 * View holder class
		 */
		private class ViewHolder {
			TextView dbColumn, dbValue;
		}

		/**
		 * objects is databaseColumns, so the row count equals the number of valid fields and
		 * getItem returns labels.
		 */
		public ContactDetailsAdapter(Context context, int resource,
				int textViewResourceId, String[] objects) {
			super(context, resource, textViewResourceId, objects);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows keep their ViewHolder in the tag, so findViewById runs only when a row
			// is first inflated.
			View row = convertView;
			ViewHolder holder;
			
			if(row == null) {
				LayoutInflater inflater = (LayoutInflater)getActivity()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
				row = inflater.inflate(R.layout.custom_detailed_contact_row,
						parent, false);
				
				holder = new ViewHolder();
				holder.dbColumn = (TextView)row.findViewById(R.id.database_column);
				holder.dbValue = (TextView)row.findViewById(R.id.database_value);
				row.setTag(holder);
			} else {
				holder = (ViewHolder)row.getTag();
			}
			
			// Label and value are read by the same position, relying on the arrays being filled in
			// step by initStrings.
			String dbValue = databaseValues[position];
			holder.dbValue.setText(dbValue);
			
			String dbColumn = databaseColumns[position];
			holder.dbColumn.setText(dbColumn);
			
			return row;
		}
	}
}
