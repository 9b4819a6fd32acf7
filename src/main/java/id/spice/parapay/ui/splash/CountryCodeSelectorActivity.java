/*
 * Builds one text row per country from the serialized list in the launching intent's bundle and
 * shows the rows in a plain list. A tap returns RESULT_OK with that country's phone code and
 * closes the screen.
 */
package id.spice.parapay.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import id.spice.parapay.R;
import id.spice.parapay.network.response.core.CountryObject;
import id.spice.parapay.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * Lists the countries handed in under "BUNDLE"/"COUNTRY_LIST"; the picked one's dialling code goes
 * back as "COUNTRY_CODE".
 */
public class CountryCodeSelectorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_code_selector_activity_layout);
        // The caller must put the list in a bundle under "BUNDLE". Without that bundle,
        // getBundleExtra gives null and the screen cannot start.
        @SuppressWarnings("unchecked")
        final ArrayList<CountryObject> countries = (ArrayList<CountryObject>) getIntent()
                .getBundleExtra("BUNDLE").getSerializable("COUNTRY_LIST");
        ArrayList<String> rows = new ArrayList<>();
        for (CountryObject country : countries) {
            // Row text is "+ ", the code, two spaces and the name, e.g. code "62" and name
            // "Indonesia" give "+ 62  Indonesia".
            rows.add("+ " + country.getPhoneCode() + "  " + country.getCountryName());
        }
        ListView countryList = findViewById(R.id.country_list);
        countryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent result = new Intent();
                // Rows are built in list order, so the tapped position indexes the same country.
                result.putExtra("COUNTRY_CODE", countries.get(position).getPhoneCode());
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }
}
