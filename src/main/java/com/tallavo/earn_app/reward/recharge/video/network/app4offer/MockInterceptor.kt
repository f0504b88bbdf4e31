/*
 * Holds canned JSON response bodies as compile-time string constants: a chest reward, a user, two
 * game states, an image, achievements, an event feed, event counters, quiz eligibility and a
 * profile. Each is a raw triple-quoted string whose text is exactly what a JSON parser would
 * receive, including the leading newline and indentation, which JSON ignores. Key spelling is not
 * uniform: most bodies use snake_case, while the image, the feed and parts of the profile use
 * camelCase, so each model must match the body it reads. Because these are const val, a dollar
 * sign followed by a name or brace would become a string template and the constant would no longer
 * compile.
 */
package com.tallavo.earn_app.reward.recharge.video.network.app4offer

/**
 * Smallest body in the file: one boolean flag and one amount. The amount is written as 15.0, not
 * 15, so it reads as a fractional number even though its value is whole. The trailing spaces
 * inside and after the object are just whitespace and do not change the parsed result.
 */
const val getChestBoxReward =
    """
{
    "is_big": true, 
    "amount": 15.0           
}    
"""

/**
 * A full user record in snake_case. Flags are not typed the same way: email_verified is the number
 * 1, while verified, sound and fortune_wheel are JSON booleans. balance carries eight decimals,
 * but holded_balance is the plain integer 0. created_at and server_time are integers on the same
 * scale. birthday is a dashed string, not a number. quiz_start_in is an explicit null rather than
 * a missing key, so a parser sees the key with no value. badges is a flat array of integers.
 */
const val getUser =
    """
{
  "id": "ESkBCfAJM6nwNExdgBBnHtXt2sX-NRki",
  "refcode": "ESMC2Q",
  "is_referral": true,
  "email": "test.user@mail.example",
  "email_verified": 1,
  "name": "Test User",
  "public_token": "89455a9e20e670c1d726099f6572017d",
  "created_at": 1542097796,
  "balance": 434.79238155,
  "holded_balance": 0,
  "picture": "https://app.example/images/client/pictures/VMnJDSGpqmrloymRsFsU803jArLgXd6t.jpg",
  "picture_big": "https://app.example/images/client/pictures/VMnJDSGpqmrloymRsFsU803jArLgXd6t_big.jpg",
  "status_text": "Жизнь хороша",
  "badges": [4,2,8,7,15,6,3,13],
  "birthday": "02-02-2012",
  "birthday_changes_left": 16,
  "need_update": false,
  "can_participate_in_game": true,
  "verified": true,
  "incoming_requests": 113,
  "new_messages": 0,
  "sound": true,
  "server_time": 1571645803,
  "keys": 14,
  "unread_support_messages_count": 0,
  "quiz_start_in": null,
  "fortune_wheel": true
}
"""

/**
 * A finished game with seven participants. The winner object repeats the last participant field
 * for field (same id 7079282 and bet 2), so the two can be linked by id. Bets are not all equal:
 * one entry bets 3 and one bets 2, and the listed bets add up to 1+1+1+1+3+1+2 = 10. bank (25) and
 * participants_count (14) are separate fields and are not derived from the array. The time field
 * here is spelled servertime, while getNullGame spells it server_time.
 */
const val getGameWithWinner =
    """
{
  "start_at": 1590992648,
  "end_at": 1590996179,
  "id": 33153,
  "bank": 25,
  "participants_count": 14,
  "bet_cost": 1,
  "participants": [
    {
      "id": 4107171,
      "name": "Player A",
      "picture": "https://images.example/QrI6NZvsWNOVmGArfss7IC47P9zgHoFQ.thumb.jpg",
      "public_token": "423eeaed27db7d7a27fd2b02d33c01cb",
      "vip_data": null,
      "bet": 1
    },
    {
      "id": 1934686,
      "name": "Player B",
      "picture": "https://app.example/images/client/pictures/FgsCPl9tFlhwUh33GZACh6YSjs-R3KCW.jpg",
      "public_token": "a51d7a9216c0a0c2b5c109e6d85dc3da",
      "vip_data": null,
      "bet": 1
    },
    {
      "id": 7153665,
      "name": "Player C",
      "picture": "https://images.example/sYa67fBJu6EV_ckD78Z7fSNGjvI0Ggyz.thumb.jpg",
      "public_token": "542b6333565d5276daf528900103a369",
      "vip_data": null,
      "bet": 1
    },
    {
      "id": 609155,
      "name": "Player D",
      "picture": "https://photos.example/avatar-d/photo.jpg",
      "public_token": "98a343e27ab14de44a4e9be9b96e5d4a",
      "vip_data": null,
      "bet": 1
    },
    {
      "id": 3025096,
      "name": "Player E",
      "picture": "https://photos.example/avatar-e=s96-c",
      "public_token": "249587fcb0f4e08e327195d864107f63",
      "vip_data": null,
      "bet": 3
    },
    {
      "id": 4265669,
      "name": "Player F",
      "picture": "https://photos.example/avatar-f/photo.jpg",
      "public_token": "42ea762d8783441c20517cd02add0dcb",
      "vip_data": null,
      "bet": 1
    },
    {
      "id": 7079282,
      "name": "Player G",
      "picture": "https://images.example/-6Ax5jOQq5YvfVyFelJQSr5sQLIArj2D.thumb.jpg",
      "public_token": "bb38026394db3a5703fc2fcdce7dd05b",
      "vip_data": null,
      "bet": 2
    }
  ],
  "winner": 
    {
      "id": 7079282,
      "name": "Player G",
      "picture": "https://images.example/-6Ax5jOQq5YvfVyFelJQSr5sQLIArj2D.thumb.jpg",
      "public_token": "bb38026394db3a5703fc2fcdce7dd05b",
      "vip_data": null,
      "bet": 2
    },
  "can_bet": 5,
  "servertime": 1590994988,
  "new_balance": 0.175114975
}
"""

/**
 * An empty game shape. id is -1, participants is an empty array, winner is an explicit null, and
 * every time and money field is 0. bet_cost and can_bet keep the same values as in
 * getGameWithWinner (1 and 5). The indentation uses tab characters, which JSON also treats as
 * whitespace. The time key is server_time, unlike the servertime key in getGameWithWinner, so a
 * model parsing both must allow for each spelling.
 */
const val getNullGame =
    """
{
	"id": -1,
	"bank": 0,
	"bet_cost": 1,
	"can_bet": 5,
	"participants": [],
	"winner": null,
	"start_at": 0,
	"end_at": 0,
	"server_time": 0,
	"new_balance": 0
}
"""

/**
 * A single-line body with no surrounding whitespace and camelCase keys. The image has id 0 and
 * zero counts for both likes and likesVip, and both liked flags are false. url and thumbUrl point
 * to different images.
 */
const val imageViewResult =
    """{"id":0,"url":"https://images.example/y03Ea3I5citReAFvtaEP5nBx0ICWOOHB.jpg","thumbUrl":"https://photos.example/avatar-h=s96-c","likes":0,"likesVip":0,"liked":false,"likedVip":false}"""

/**
 * Two arrays share one entry shape. Entries in achievements are linked through next and previous
 * ids, which form the chains 8→9→10 and 14→15→16, and each next has a matching previous on the
 * target entry. All other entries have both links null. Only id 26 is achieved, and for it value
 * equals target (100/100). The ids are not contiguous. Entries in specials are achieved but have
 * null target and value, so code reading either field must accept null.
 */
const val achievementsMock =
    """
       {
  "achievements": [
    {
      "id": 3,
      "achieved": false,
      "target": 5,
      "value": 3,
      "next": null,
      "previous": null
    },
    {
      "id": 8,
      "achieved": false,
      "target": 100,
      "value": 50,
      "next": 9,
      "previous": null
    },
    {
      "id": 9,
      "achieved": false,
      "target": 500,
      "value": 3,
      "next": 10,
      "previous": 8
    },
    {
      "id": 10,
      "achieved": false,
      "target": 1000,
      "value": 800,
      "next": null,
      "previous": 9
    },
    {
      "id": 11,
      "achieved": false,
      "target": 1000,
      "value": 3,
      "next": null,
      "previous": null
    },
    {
      "id": 12,
      "achieved": false,
      "target": 250,
      "value": 25,
      "next": null,
      "previous": null
    },
    {
      "id": 13,
      "achieved": false,
      "target": 1000,
      "value": 3,
      "next": null,
      "previous": null
    },
    {
      "id": 14,
      "achieved": false,
      "target": 25,
      "value": 3,
      "next": 15,
      "previous": null
    },
    {
      "id": 15,
      "achieved": false,
      "target": 50,
      "value": 3,
      "next": 16,
      "previous": 14
    },
    {
      "id": 16,
      "achieved": false,
      "target": 100,
      "value": 60,
      "next": null,
      "previous": 15
    },
    {
      "id": 18,
      "achieved": false,
      "target": 50,
      "value": 3,
      "next": null,
      "previous": null
    },
    {
      "id": 19,
      "achieved": false,
      "target": 50,
      "value": 3,
      "next": null,
      "previous": null
    },
    {
      "id": 20,
      "achieved": false,
      "target": 50,
      "value": 3,
      "next": null,
      "previous": null
    },
    {
      "id": 21,
      "achieved": false,
      "target": 1000,
      "value": 3,
      "next": null,
      "previous": null
    },
    {
      "id": 22,
      "achieved": false,
      "target": 100,
      "value": 3,
      "next": null,
      "previous": null
    },
    {
      "id": 25,
      "achieved": false,
      "target": 5000,
      "value": 3,
      "next": null,
      "previous": null
    },
    {
      "id": 26,
      "achieved": true,
      "target": 100,
      "value": 100,
      "next": null,
      "previous": null
    },
    {
      "id": 27,
      "achieved": false,
      "target": 1000,
      "value": 3,
      "next": null,
      "previous": null
    },
    {
      "id": 28,
      "achieved": false,
      "target": 1000,
      "value": 3,
      "next": null,
      "previous": null
    },
    {
      "id": 31,
      "achieved": false,
      "target": 1000,
      "value": 3,
      "next": null,
      "previous": null
    },
    {
      "id": 32,
      "achieved": false,
      "target": 1000,
      "value": 3,
      "next": null,
      "previous": null
    }
  ],
  "specials": [
    {
      "id": 4,
      "achieved": true,
      "target": null,
      "value": null,
      "next": null,
      "previous": null
    },
    {
      "id": 30,
      "achieved": true,
      "target": null,
      "value": null,
      "next": null,
      "previous": null
    }
  ]
} 
    """

/**
 * One page of a feed: nextIndex (500) sits beside a data array of 14 events. Every event has the
 * same client, and the shape of payload depends on type. It is null for birthday and vip, a small
 * object for badge, chest, megaChest and changeStatus, and nested objects for chatBanned and gift.
 * addFriend carries a client-like object. newPhoto and changeAvatar share the same image shape.
 * Inside gift, present switches to snake_case keys. Reward values with long decimal tails, such as
 * 17.329999999999998, are kept as written.
 */
const val newsLetterMock =
    """
{
    "nextIndex": 500,
    "data": [
        {
            "id": "hdhh71XJSvd4cXASLO7As4kgRyY-Gnjj",
            "type": "birthday",
            "createdAt": 1592789890,
            "client": {
                "id": "d18c383491f27dab956cd76311b6c698",
                "name": "Sample Client",
                "picture": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.thumb.jpg",
                "badge": 1,
                "vipData": null
            },
            "payload": null
        },
        {
            "id": "NJ9JqHD88x64kiheAegTWe7R6JhE47dq",
            "type": "badge",
            "createdAt": 1592789890,
            "client": {
                "id": "d18c383491f27dab956cd76311b6c698",
                "name": "Sample Client",
                "picture": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.thumb.jpg",
                "badge": 1,
                "vipData": null
            },
            "payload": {
                "badge": 1
            }
        },
        {
            "id": "Ojr2syaTY8MwCoXNVysLY0B6j9rLCXR_",
            "type": "chatBanned",
            "createdAt": 1592789890,
            "client": {
                "id": "d18c383491f27dab956cd76311b6c698",
                "name": "Sample Client",
                "picture": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.thumb.jpg",
                "badge": 1,
                "vipData": null
            },
            "payload": {
                "days": 7,
                "moderator": {
                    "id": "4963f1643f889c198b939ca3a4845cb0",
                    "name": "Sample Moderator",
                    "picture": "https://images.example/mI62HORC9yo1yYhPN6QvRmsVl-3IGM0r.thumb.jpg",
                    "vipData": null
                }
            }
        },
        {
            "id": "dGbYysH05dBH7mYmpj8o5c6O9uS1C1dP",
            "type": "vip",
            "createdAt": 1592789890,
            "client": {
                "id": "d18c383491f27dab956cd76311b6c698",
                "name": "Sample Client",
                "picture": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.thumb.jpg",
                "badge": 1,
                "vipData": null
            },
            "payload": null
        },
        {
            "id": "iGZg2rMjlJzXZxQ1t5R4UAoDjBBnAHhB",
            "type": "gift",
            "createdAt": 1592789890,
            "client": {
                "id": "d18c383491f27dab956cd76311b6c698",
                "name": "Sample Client",
                "picture": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.thumb.jpg",
                "badge": 1,
                "vipData": null
            },
            "payload": {
                "present": {
                    "id": 136,
                    "present_id": 1,
                    "url": "https://photos.example/gift-1.jpg",
                    "message": null,
                    "created_at": 1589264112,
                    "can_send": true
                },
                "receiver": {
                    "id": "4963f1643f889c198b939ca3a4845cb0",
                    "name": "Sample Moderator",
                    "picture": "https://images.example/mI62HORC9yo1yYhPN6QvRmsVl-3IGM0r.thumb.jpg",
                    "vipData": null
                }
            }
        },
        {
            "id": "r9WWO_WB5oxpojd1h5Y6z56Pts0MEocY",
            "type": "fortuneWheelWinner",
            "createdAt": 1592789890,
            "client": {
                "id": "d18c383491f27dab956cd76311b6c698",
                "name": "Sample Client",
                "picture": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.thumb.jpg",
                "badge": 1,
                "vipData": null
            },
            "payload": {
                "bet": 3,
                "reward": 43
            }
        },
        {
            "id": "hSUpWSfP7Fnkz3CtFpae95QnKSKhpXh2",
            "type": "quizWinner",
            "createdAt": 1592789890,
            "client": {
                "id": "d18c383491f27dab956cd76311b6c698",
                "name": "Sample Client",
                "picture": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.thumb.jpg",
                "badge": 1,
                "vipData": null
            },
            "payload": {
                "place": 2,
                "reward": 17.329999999999998
            }
        },
        {
            "id": "Aos4kJ2ESjQgAE734VDXFOiaKfi_9fVu",
            "type": "changeName",
            "createdAt": 1592789890,
            "client": {
                "id": "d18c383491f27dab956cd76311b6c698",
                "name": "Sample Client",
                "picture": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.thumb.jpg",
                "badge": 1,
                "vipData": null
            },
            "payload": {
                "name": "Sample Client",
                "oldName": "Старое имя"
            }
        },
        {
            "id": "JMK65JgFijg2WQFWdwHwKh3pS7EEA8R3",
            "type": "megaChest",
            "createdAt": 1592789890,
            "client": {
                "id": "d18c383491f27dab956cd76311b6c698",
                "name": "Sample Client",
                "picture": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.thumb.jpg",
                "badge": 1,
                "vipData": null
            },
            "payload": {
                "reward": 50
            }
        },
        {
            "id": "WM1R5_WNe7a2k7h3YmpE4dRf7KZ2AC_w",
            "type": "chest",
            "createdAt": 1592789890,
            "client": {
                "id": "d18c383491f27dab956cd76311b6c698",
                "name": "Sample Client",
                "picture": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.thumb.jpg",
                "badge": 1,
                "vipData": null
            },
            "payload": {
                "reward": 0.050000000000000003
            }
        },
        {
            "id": "cS2wIeKl90TRUiujNEG6CJYsBj3c5xZc",
            "type": "addFriend",
            "createdAt": 1592789890,
            "client": {
                "id": "d18c383491f27dab956cd76311b6c698",
                "name": "Sample Client",
                "picture": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.thumb.jpg",
                "badge": 1,
                "vipData": null
            },
            "payload": {
                "id": "4963f1643f889c198b939ca3a4845cb0",
                "name": "Sample Moderator",
                "picture": "https://images.example/mI62HORC9yo1yYhPN6QvRmsVl-3IGM0r.thumb.jpg",
                "vipData": null
            }
        },
        {
            "id": "xW8eQiYhx-u9NOx3GGSFZEZMcPG7409l",
            "type": "newPhoto",
            "createdAt": 1592789890,
            "client": {
                "id": "d18c383491f27dab956cd76311b6c698",
                "name": "Sample Client",
                "picture": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.thumb.jpg",
                "badge": 1,
                "vipData": null
            },
            "payload": {
                "id": 88,
                "url": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.jpg",
                "thumbUrl": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.thumb.jpg"
            }
        },
        {
            "id": "CtW-aQ_CLCtxxhS0txft7bygum7ZvJ2T",
            "type": "changeStatus",
            "createdAt": 1592789890,
            "client": {
                "id": "d18c383491f27dab956cd76311b6c698",
                "name": "Sample Client",
                "picture": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.thumb.jpg",
                "badge": 1,
                "vipData": null
            },
            "payload": {
                "status": "tra ta ta ta"
            }
        },
        {
            "id": "XzMDe63gHSO10frqqj7Pk3gIBOnYhKTB",
            "type": "changeAvatar",
            "createdAt": 1592789890,
            "client": {
                "id": "d18c383491f27dab956cd76311b6c698",
                "name": "Sample Client",
                "picture": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.thumb.jpg",
                "badge": 1,
                "vipData": null
            },
            "payload": {
                "id": 88,
                "url": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.jpg",
                "thumbUrl": "https://images.example/r6Kkz7rwkoGwIlH8GWWvffIoa1sqMZmo.thumb.jpg"
            }
        }
    ]
}
"""
/**
 * Two integer counters in one single-line object, both in snake_case.
 */
const val santaEventStringResponse =
    """{"gnomes_data":1023,"presents_count":10}"""

/**
 * Quiz eligibility in a single line. can_participate is false and start_in is negative (-5000), so
 * code that reads start_in must accept values below zero. cost and bank are plain integers.
 */
const val canParticipateQuiz =
    """{"can_participate":false,"cost":1,"bank":100,"start_in":-5000}"""

/**
 * A profile that mixes snake_case keys with camelCase roomId and vipData. presents holds three
 * entries in which present_id 166 appears twice with different ids, so only id is unique per
 * entry. friend_status and roomId are explicit nulls, while vipData is a filled object with three
 * URLs, unlike the null vipData elsewhere in the file. status is much longer than any other text
 * field here. total_income keeps a long decimal tail.
 */
const val profileDataMock =
    """
{
   "name": "Мышка норушка",
  "picture": "https://app.example/images/client/pictures/ztXJ4dBpVmbO5ApAkghPoeALKN5XsJPA.jpg",
  "picture_big": "https://app.example/images/client/pictures/ztXJ4dBpVmbO5ApAkghPoeALKN5XsJPA_big.jpg",
  "status": "Я, мышка-норушка! А ты кто? Я, мышка-норушка! А ты кто? Я, мышка-норушка! А ты кто? Я, мышка-норушка! А ты кто?",
  "is_birthday": false,
  "balance": 14.104781,
  "balance_hold": 0,
  "total_income": 46.20479999999999,
  "referrals_count": 0,
  "profile_views": 1300,
  "public_token": "eead0386f20faa7b6af2b2406b6be608",
  "presents": [
    {
      "id": 27169,
      "present_id": 166,
      "name": "Chick",
      "url": "https://app.example/images/gifts/funny_pets/chick.png"
    },
    {
      "id": 17323,
      "present_id": 164,
      "name": "Old owl",
      "url": "https://app.example/images/gifts/funny_pets/old_owl.png"
    },
    {
      "id": 18671,
      "present_id": 166,
      "name": "Chick",
      "url": "https://app.example/images/gifts/funny_pets/chick.png"
    }
  ],
  "change_name_in": 0,
  "badges": [
    23,
    4,
    30
  ],
  "friend_status": null,
  "roomId": null,
  "vipData": {
    "avatarBorder": "https://files.example/uc?id=AVATAR_BORDER_FILE_ID&export=download",
    "vipBadge": "https://files.example/uc?id=VIP_BADGE_FILE_ID&export=download",
    "vipBackground": "https://files.example/uc?id=VIP_BACKGROUND_FILE_ID&export=download" 
  }
}
"""
