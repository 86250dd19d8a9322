package com.zendesk.sdk.model.settings;

import com.solrerio.ZendeskCollectionUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Model that represents settings related to a
 * specific product, such as contacting the Zendesk
 * servicedesk
 */
public class ContactUsSettings implements Serializable {

    public List<String> tags;

    /**
     * Retrieves a list of default tags used with the servicedesk
     *
     * @return a list of default tags used with the servicedesk
     */
    public List<String> getTags() {
        // Passes tags through ZendeskCollectionUtils.copyOf. SafeMobileSettings also checks them with
        // ZendeskCollectionUtils.isNotEmpty before using them.
        return ZendeskCollectionUtils.copyOf(tags);
    }
}
