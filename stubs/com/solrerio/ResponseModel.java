// Stands in for the fitness SDK's internal enum marker (play-services-fitness is not served by any
// registry): an enum value of a fitness protocol message, which ResponseCallback maps are typed by.
package com.solrerio;

public interface ResponseModel {
}
